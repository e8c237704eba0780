/*
 * Runnable that acts on one TrackSource by a mode fixed at construction: mode 0 adjusts its state
 * field, and any other mode calls its update method.
 */
package unnamed;

public final class DelayedTask3 implements Runnable {
    public final int mode;
    public final TrackSource target;

    public DelayedTask3(TrackSource target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TrackSource trackSource = this.target;
                int state = trackSource.state;
                // States 1 and 5 are left alone; any other state becomes 2, e.g. 3 becomes 2.
                if (state != 1 && state != 5) {
                    trackSource.state = 2;
                }
                return;
            default:
                this.target.update();
        }
    }
}
