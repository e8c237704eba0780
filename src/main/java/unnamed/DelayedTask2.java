/*
 * A delayed task that, when run, resumes a suspended coroutine continuation with the stored token
 * as its result; the delay goes to the parent class.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class DelayedTask2 extends DelayedTask4 {
    public final ResumeToken request;
    public final CancellableContinuation target;

    public DelayedTask2(ResumeToken resumeToken, long j, CancellableContinuation cancellableContinuation2) {
        super(j);
        this.request = resumeToken;
        this.target = cancellableContinuation2;
    }

    @Override
    public final void run() {
        this.target.resume(this.request);
    }

    @Override
    public final String toString() {
        // The parent's text is followed by the continuation's own text.
        return super.toString() + this.target;
    }
}
