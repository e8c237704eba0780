package tv.quasalia.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A collection of common {@link PausableExecutorService}.
 */
public class PausableExecutors {

  /**
   * Creates a Pausable Single Thread Executor
   *
   * @return The {@link PausableExecutorService}
   */
  public static PausableExecutorService newSingleThreadExecutor() {
    return newSingleThreadExecutor(Executors.defaultThreadFactory());
  }

  /**
   * Creates a Pausable Single Thread Executor
   *
   * @param threadFactory The factory that creates the executor's thread
   * @return The {@link PausableExecutorService}
   */
  public static PausableExecutorService newSingleThreadExecutor(ThreadFactory threadFactory) {
    // One core and one maximum thread over an unbounded queue: tasks run one at a time in
    // submission order and are never rejected for lack of room.
    return new PausableThreadPoolExecutor(
        1, 1,
        0L, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<Runnable>(),
        threadFactory);
  }
}
