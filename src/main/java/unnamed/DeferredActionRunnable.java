/*
 * Runnable that calls update() on its UpdateScheduler when run. Type 0 calls it directly, and any
 * other type first sets the scheduler's forceUpdate to true.
 */
package unnamed;

public final class DeferredActionRunnable implements Runnable {
    public final UpdateScheduler owner;
    public final int type;

    public DeferredActionRunnable(UpdateScheduler scheduler, int type) {
        this.type = type;
        this.owner = scheduler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        UpdateScheduler scheduler = this.owner;
        switch (type) {
            case 0:
                scheduler.update();
                return;
            // Every nonzero type takes this branch, not only 1.
            default:
                scheduler.forceUpdate = true;
                scheduler.update();
                return;
        }
    }
}
