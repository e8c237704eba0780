/*
 * Executor with three behaviours, fixed by the constructor used. The two queueing modes wrap each
 * task, store it in an ArrayDeque and hand tasks to the delegate one at a time. A new task starts
 * work only when active is null. The forwarding mode reuses the fields for an executor, a
 * cancellation token, its source and a completion source, and reports executor failures through
 * them.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    // 0 and 1: serial queue on a delegate; 2: cancellation-aware forwarding
    public final int mode;
    /**
     * ArrayDeque of wrapped tasks in modes 0 and 1; the CancellationToken in mode 2.
     */
    public final Object tasks;
    public final Object delegate;
    /**
     * Monitor guarding tasks and active in modes 0 and 1; in mode 2 it holds the executor that
     * receives forwarded tasks.
     */
    public final Object lock;
    /**
     * The task last handed to the delegate, or null once the queue was found empty; the
     * TaskCompletionSource in mode 2.
     */
    public Object active;

    public SerialExecutor(Executor executor) {
        this.mode = 1;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
        // getClass on a null executor throws NullPointerException, so a null delegate is rejected
        // at construction.
        executor.getClass();
        this.delegate = executor;
    }

    public SerialExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.mode = 2;
        this.lock = executor;
        this.tasks = cancellationToken;
        this.delegate = cancellationTokenSource;
        this.active = taskCompletionSource;
    }

    public SerialExecutor(WorkExecutor workExecutor) {
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = workExecutor;
    }

    public void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    // poll returns null on an empty queue, and storing that null in active lets
                    // the next execute start work again.
                    Runnable next = (Runnable) ((ArrayDeque) this.tasks).poll();
                    this.active = next;
                    if (next != null) {
                        ((WorkExecutor) this.delegate).execute(next);
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) ((ArrayDeque) this.tasks).poll();
                    this.active = runnable;
                    if (runnable != null) {
                        ((Executor) this.delegate).execute((Runnable) this.active);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    ((ArrayDeque) this.tasks).add(new SwitchRunnable3(this, runnable, 7));
                    // scheduleNext runs while this thread already holds lock; Java monitors are
                    // reentrant, so its own synchronized block does not block.
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            case 1:
                runnable.getClass();
                synchronized (this.lock) {
                    ((ArrayDeque) this.tasks).offer(new SwitchRunnable2(runnable, this, 10));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                Executor executor = (Executor) this.lock;
                try {
                    executor.execute(runnable);
                    break;
                } catch (RuntimeException e) {
                    CancellationToken cancellationToken = (CancellationToken) this.tasks;
                    if (cancellationToken.isCancellationRequested()) {
                        ((CancellationTokenSource) this.delegate).cancel();
                    } else {
                        ((TaskCompletionSource) this.active).setException(e);
                    }
                    throw e;
                }
        }
    }
}
