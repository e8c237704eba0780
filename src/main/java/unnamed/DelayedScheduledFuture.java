/*
 * Wraps a BaseFuture as a ScheduledFuture with no real delay: getDelay reports zero in every unit,
 * and compareTo puts this future before any other Delayed.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedScheduledFuture extends BaseFuture implements ScheduledFuture {

    public DelayedScheduledFuture(Object value, int mode) {
        super(value, mode);
    }

    @Override
    public final int compareTo(Object other) {
        final Delayed delayed = (Delayed)other;
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return 0L;
    }

}
