/*
 * When called, fails the held callback with a TimeoutException whose message names the pending
 * item and the timeout.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutFutureCallable implements Callable {
    public final CompletionCallback future;
    public final PendingFuture description;
    public final long timeoutMs;

    public TimeoutFutureCallable(CompletionCallback completionCallback, PendingFuture pendingFuture, long j) {
        this.future = completionCallback;
        this.description = pendingFuture;
        this.timeoutMs = j;
    }

    @Override
    public final Object call() {
        CompletionCallback completionCallback = this.future;
        StringBuilder sb = new StringBuilder("Future[");
        sb.append(this.description);
        sb.append("] is not done within ");
        sb.append(this.timeoutMs);
        sb.append(" ms.");
        // With description "x" and 500 the message reads "Future[x] is not done within 500 ms.";
        // setException's result is returned unchanged.
        return completionCallback.setException(new TimeoutException(sb.toString()));
    }
}
