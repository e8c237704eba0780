/*
 * Runs one action on a TaskHost, chosen by variant: 0 calls onStart and 1 calls onStop. Any other
 * value cancels the host's pending work and, when there is no pending query, its completion.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final int variant;
    public final TaskHost target;

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.target.onStart();
                return;
            case 1:
                this.target.onStop();
                return;
            default:
                PendingWork pendingWork = this.target.pendingWork;
                if (pendingWork != null) {
                    pendingWork.cancel();
                }
                // without a pending query, cancel the completion and clear it once its future was cancelled
                if (this.target.pendingQuery == null) {
                    CompletionHandle completion = this.target.completion;
                    // Set before the future is examined, so the completion stays marked cancelled
                    // even when there is no future or cancel fails.
                    completion.cancelled = true;
                    FutureHandle future = completion.future;
                    // cancel(true) may interrupt a running task. When it returns false, for
                    // example because the future already finished, listener, future and extra keep
                    // their values.
                    if (future != null && future.future.cancel(true)) {
                        completion.listener = null;
                        completion.future = null;
                        completion.extra = null;
                    }
                }
                return;
        }
    }

    public CallbackRunner(TaskHost target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
