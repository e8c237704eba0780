/*
 * Keeps one final reference to a LiveVolumeControllerFragment, set by the constructor.
 */
package tv.quasalia.android;

public final class LiveVolumeControllerHolder {
    public final LiveVolumeControllerFragment fragment;

    public LiveVolumeControllerHolder(LiveVolumeControllerFragment liveVolumeControllerFragment) {
        this.fragment = liveVolumeControllerFragment;
    }
}
