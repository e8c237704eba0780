/*
 * Base for detectors that share a TaskRunner. Construction counts the detector in the runner's
 * activeCount and runs a no-op task on the executor, tied to a per-detector cancellation token,
 * with any failure logged. close runs once: it cancels the token and submits a DispatchTask to the
 * runner's scheduler on the same executor. As a lifecycle observer, the detector is closed
 * automatically on ON_DESTROY.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.Lifecycle;

public abstract class VisionDetector implements Closeable, LifecycleObserver {
  public static final GmsLogger LOGGER = new GmsLogger("MobileVisionBase", "");
  public final TaskRunner taskRunner;
  public final CancellationTokenSource cancellationSource;
  public final Executor executor;
  public final AtomicBoolean closed = new AtomicBoolean(false);

  public VisionDetector(final TaskRunner taskRunner, Executor executor) {
    this.taskRunner = taskRunner;
    CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
    this.cancellationSource = cancellationTokenSource;
    this.executor = executor;
    // close later requires this count to be positive.
    taskRunner.activeCount.incrementAndGet();
    taskRunner
        .run(executor, TaskCallbacks.NO_OP, cancellationTokenSource.getToken())
        .addOnFailureListener(StyleProperty.LOG_FAILURE);
  }

  /**
   * Synchronized and guarded by closed, so after the first call, repeated calls do nothing,
   * whether they come directly or from ON_DESTROY.
   */
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @KeepForSdk
  public synchronized void close() {
    if (!this.closed.getAndSet(true)) {
      this.cancellationSource.cancel();
      TaskRunner taskRunner = this.taskRunner;
      Executor executor = this.executor;
      // Throws IllegalStateException when the runner's count is zero.
      Preconditions.checkState(taskRunner.activeCount.get() > 0);
      TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
      DispatchTask task =
          new DispatchTask(
              taskRunner,
              taskCompletionSource,
              false,
              12);
      taskRunner.scheduler.submit(task, executor);
      taskCompletionSource.getTask();
    }
  }
}
