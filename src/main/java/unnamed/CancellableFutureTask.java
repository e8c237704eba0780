/*
 * Runs a wrapped Callable as a cancellable future, and keeps the cancellation state in the
 * inherited value field. run delegates to the TaskRunner held in the volatile runner field, and
 * both run and interruptAndClear set that field to null afterwards. When the cancelled state
 * allows interruption, interruptAndClear swaps the runner's stored thread for a blocker before
 * interrupting it. It then marks the runner done, and unparks the thread if the thread parked in
 * the meantime.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class CancellableFutureTask extends CasTarget implements RunnableFuture, ListenableResult {
    public volatile TaskRunner runner;

    public CancellableFutureTask(final Callable callable) {
        this.runner = new TaskRunner(this, callable);
    }

    @Override
    public final void interruptAndClear() {
        InterruptBlocker blocker;
        final Object value = this.value;
        // Only a cancellation that allows interruption touches the running thread; any other state
        // just drops the runner.
        if (value instanceof CancelledState && ((CancelledState) value).mayInterrupt) {
            final TaskRunner runner = this.runner;
            if (runner != null) {
                final RunnerMarker parked = TaskRunner.PARKED;
                final RunnerMarker done = TaskRunner.DONE;
                final Runnable runnable = (Runnable) runner.get();
                // Interruption applies only when the runner's slot currently holds a Thread.
                if (runnable instanceof Thread) {
                    blocker = new InterruptBlocker(runner);
                    InterruptBlocker.setOwner(blocker, Thread.currentThread());
                    // If the slot changed after it was read, the compare-and-set fails and no
                    // interrupt is sent.
                    if (runner.compareAndSet(runnable, blocker)) {
                        try {
                            ((Thread) runnable).interrupt();
                        } finally {
                            // wake the running thread if it parked while the interrupt was in progress
                            if ((Runnable) runner.getAndSet(done) == parked) {
                                LockSupport.unpark((Thread) runnable);
                            }
                        }
                    }
                }
            }
        }
        // After this, describePending falls back to the superclass description.
        this.runner = null;
    }

    @Override
    public final String describePending() {
        final TaskRunner runner = this.runner;
        if (runner != null) {
            final String value = String.valueOf(runner);
            // The 7 extra characters are exactly "task=[" (6) plus "]" (1).
            return new StringBuilder(value.length() + 7).append("task=[").append(value).append("]").toString();
        }
        return super.describePending();
    }

    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledState;
    }

    @Override
    public final void run() {
        final TaskRunner runner = this.runner;
        if (runner != null) {
            runner.run();
        }
        // Clearing the runner makes a second run call do nothing and stops describePending from
        // naming the task.
        this.runner = null;
    }
}
