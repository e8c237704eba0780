/*
 * A Runnable that waits a fixed number of milliseconds on its own thread and then submits the
 * wrapped task to the scheduler.
 */
package unnamed;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.ILogger;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;

public final class DelayedSubmitTask implements Runnable {
    public final SingleThreadCachedScheduler scheduler;
    public final long delayMillis;
    public final Runnable task;

    public DelayedSubmitTask(SingleThreadCachedScheduler scheduler, long delayMillis, Runnable task) {
        this.scheduler = scheduler;
        this.delayMillis = delayMillis;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            ILogger logger = AdjustFactory.getLogger();
            logger.warn("Sleep delay exception: %s", e.getMessage());
        }
        scheduler.submit(task);
    }
}
