package unnamed;

public final class DelayedTask2 extends DelayedTask4 {
    public final ResumeToken request;
    public final CancellableContinuation2 target;

    public DelayedTask2(ResumeToken resumeToken, long j, CancellableContinuation2 cancellableContinuation2) {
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
        return super.toString() + this.target;
    }
}
