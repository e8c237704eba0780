/*
 * Keeps one final reference to a MirroringVolumeControllerFragment, set once by the constructor.
 */
package tv.quasalia.android;

public final class MirroringVolumeControllerHolder {
    public final MirroringVolumeControllerFragment fragment;

    public MirroringVolumeControllerHolder(MirroringVolumeControllerFragment mirroringVolumeControllerFragment) {
        this.fragment = mirroringVolumeControllerFragment;
    }
}
