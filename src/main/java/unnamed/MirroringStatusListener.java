/*
 * Maps a mirroring status code to the orientation helper's lock flag: status 1 or lower unlocks
 * it, and any higher value such as 2 locks it. The flag is written while holding the helper's
 * monitor so that readers using the same lock see the new value.
 */
package unnamed;

import tv.quasalia.android.MirroringBroadcastActivity;

public final class MirroringStatusListener implements StatusCallback {

    public final MirroringBroadcastActivity activity;

    public MirroringStatusListener(MirroringBroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int status) {
        MirroringBroadcastActivity activity = this.activity;
        MirroringBroadcastActivity.Companion companion = MirroringBroadcastActivity.Companion;
        OrientationWatcher orientationHelper = activity.getOrientationHelperLazy().getValue();
        boolean locked = true;
        if (status <= 1) {
            locked = false;
        }
        synchronized (orientationHelper) {
            orientationHelper.effectsLocked = locked;
        }
    }
}
