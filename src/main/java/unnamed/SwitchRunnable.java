/*
 * Runnable that calls activate on the ActionHost controller reached through holder when mode is 0,
 * and release for any other mode.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final int mode;
    public final nw5 holder;

    public SwitchRunnable(nw5 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ActionHost)this.holder.c).controller.activate();
                return;
            default:
                ((ActionHost)this.holder.c).controller.release();
        }
    }
}
