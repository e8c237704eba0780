/*
 * Holds two process-wide objects that are created once during static initialisation: an
 * AppEventsFlusher and a thread pool with two core threads, an unlimited maximum, a ten-second
 * keep-alive and an unbounded queue.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class CacheExecutors {
    public static final AppEventsFlusher lock;
    public static final ThreadPoolExecutor executor;
    static {
        int durationFlags = DurationValue.FLAGS;
        long keepAlive = DurationKt.toDuration(10, DurationUnit.SECONDS);
        lock = new AppEventsFlusher();
        // The Kotlin duration of 10 seconds is turned back into the plain long 10, because
        // ThreadPoolExecutor takes a number plus a TimeUnit.
        long newKeepAliveTimeUnit = DurationValue.toLong(keepAlive, DurationUnit.SECONDS);
        int corePoolSize = 2;
        // With an unbounded LinkedBlockingQueue the pool creates no threads past the core size, so
        // extra tasks wait in the queue.
        executor = new ThreadPoolExecutor(corePoolSize, Integer.MAX_VALUE, newKeepAliveTimeUnit, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(3));
    }
}
