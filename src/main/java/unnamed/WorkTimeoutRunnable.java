/*
 * Timeout task for one work spec: when run, it checks under the owner's lock whether its timer is
 * still registered and, if so, removes the matching work task, logs the overrun and terminates it.
 * When the timer entry is already gone, it only logs that the work was marked complete.
 */
package unnamed;

public final class WorkTimeoutRunnable implements Runnable {
    public final WorkTimers owner;
    public final String workSpecId;

    public WorkTimeoutRunnable(WorkTimers workTimers, String str) {
        this.owner = workTimers;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        // Holding the owner's lock makes the check and removal of both map entries one step
        // against other code that locks it.
        synchronized (this.owner.lock) {
            // Removing the timer entry first means a second run for the same id takes the
            // already-complete branch.
            if (((WorkTimeoutRunnable) this.owner.timeouts.remove(this.workSpecId)) != null) {
                WorkTask listener = (WorkTask) this.owner.workTasks.remove(this.workSpecId);
                if (listener != null) {
                    String str = this.workSpecId;
                    WorkLogger workLogger = WorkLogger.get();
                    String tag = WorkTask.TAG;
                    workLogger.log(tag, "Exceeded time limits on execution for " + str);
                    // terminate is called while still holding the lock.
                    listener.terminate();
                }
            } else {
                WorkLogger.get().log("WrkTimerRunnable", "Timer with " + this.workSpecId + " is already marked as complete.");
            }
        }
    }
}
