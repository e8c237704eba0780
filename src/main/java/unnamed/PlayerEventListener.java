/*
 * Turns player callbacks into view model state: playback changes become a PlaybackState in
 * viewModel.status and errors go to viewModel.extraValue. A ready player maps to PLAYING or PAUSED
 * by playWhenReady; any other state code is looked up among the PlaybackState codes.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerEventListener implements Player.Listener {

    public final MutableStateViewModel viewModel;

    public PlayerEventListener(MutableStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onEvents(Player player, Player.Events eventSet) {
        // Reacts only when the event set holds event 4 or 5; other event batches leave the status
        // unchanged.
        if (eventSet.containsAny(4, 5)) {
            boolean playWhenReady = player.getPlayWhenReady();
            int playbackState = player.getPlaybackState();
            PlaybackState state;
            // State 3 is Player.STATE_READY, the only state where playWhenReady decides; this path
            // uses setValue and returns early.
            if (playbackState == 3) {
                if (playWhenReady) {
                    state = PlaybackState.PLAYING;
                } else {
                    state = PlaybackState.PAUSED;
                }
                viewModel.status.setValue(state);
                return;
            }
            PlaybackState[] values = PlaybackState.values();
            int length = values.length;
            int i = 0;
            // Linear search for the enum entry with a matching code; when none matches, state ends
            // as null and IDLE is used.
            while (true) {
                if (i >= length) {
                    state = null;
                    break;
                }
                state = values[i];
                if (state.getCode() == playbackState) {
                    break;
                }
                i++;
            }
            if (state == null) {
                state = PlaybackState.IDLE;
            }
            // Non-ready states are published with postValue, unlike the ready branch above.
            viewModel.status.postValue(state);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        viewModel.extraValue.setValue(error);
    }
}
