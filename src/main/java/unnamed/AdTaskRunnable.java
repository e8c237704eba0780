/*
 * Runnable that makes one call on the held i3 task, picked by kind; both the task and the kind are
 * fixed at construction.
 */
package unnamed;

public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.i3 task;

    public AdTaskRunnable(com.applovin.impl.i3 adTask, int i) {
        this.kind = i;
        this.task = adTask;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.applovin.impl.i3 adTask = this.task;
        // Kind 0 calls h on the task; every other kind passes the task to the static i3.d.
        switch (i) {
            case 0:
                adTask.h();
                break;
            default:
                com.applovin.impl.i3.d(adTask);
                break;
        }
    }
}
