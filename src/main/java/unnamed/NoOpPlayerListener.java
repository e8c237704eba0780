/*
 * Implements VolumeListener with three callbacks that ignore their arguments and do nothing.
 */
package unnamed;

public final class NoOpPlayerListener implements VolumeListener {

    @Override
    public final void onVolumeChanged(float l, int m) {
        return;
    }

    @Override
    public final void onStateChanged(int i) {

    }

    @Override
    public final void onProgressChanged(int size) {

    }
}
