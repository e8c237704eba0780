/*
 * AudioTrack playback position listener whose marker and periodic callbacks both do nothing.
 */
package unnamed;

import android.media.AudioTrack;

public final class NoOpPlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    @Override
    public final void onMarkerReached(AudioTrack track) {
    }
    @Override
    public final void onPeriodicNotification(AudioTrack track) {
    }
}
