/*
 * Wraps a ScheduledFuture obtained by submitting a ModernDropContentBuilder built around this
 * object, and delegates delay and ordering to it. When this future is cancelled, onCancel cancels
 * the wrapped one too. It allows interruption only if the stored result is a CancelValue with
 * mayInterrupt set.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFuture extends ResolvableFutureBase implements ScheduledFuture {
    public final ScheduledFuture future;

    @Override
    public final void onCancel() {
        Future future = this.future;
        Object obj = this.result;
        future.cancel(((obj instanceof CancelValue) && ((CancelValue) obj).mayInterrupt) ? true : false);
    }

    public ScheduledTaskFuture(FutureSource taskFuture) {
        super();
        // Submitted during construction, so the task can already hold this object before the
        // constructor returns.
        this.future = taskFuture.submit(new ModernDropContentBuilder(this));
    }

    @Override
    public final int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        return this.future.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.future.getDelay(unit);
    }
}
