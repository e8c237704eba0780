package tv.quasalia.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ExecutorService} that allows the client to pause and resume
 * executing workloads.
 */
public interface PausableExecutorService extends ExecutorService, AutoCloseable {
    /**
     * Pauses this executor service.
     *
     * @see PausableExecutorService#resume()
     */
    void pause();

    /**
     * Resume a currently paused ExecutorService.
     * @see PausableExecutorService#pause()
     */
    void resume();

    /**
     * Close this thread executor: calls {@link ExecutorService#shutdown()} and waits for termination
     * with {@link ExecutorService#awaitTermination(long, TimeUnit)}. If the waiting thread is
     * interrupted, {@link ExecutorService#shutdownNow} is called and the interrupt status is restored.
     */
    @Override
    default void close() {
        // The common pool is never shut down.
        if (this == ForkJoinPool.commonPool()) {
            return;
        }

        // Already terminated means nothing to shut down and no wait.
        boolean terminated = isTerminated();

        if (!terminated) {
            shutdown();
            boolean interrupted = false;

            // Waits in one-day steps until termination. The first interrupt turns the shutdown
            // into shutdownNow; later interrupts are swallowed so the wait still finishes.
            while (!terminated) {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }

            // The interrupt is re-asserted only after waiting ends, so it cannot cut
            // awaitTermination short.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

}
