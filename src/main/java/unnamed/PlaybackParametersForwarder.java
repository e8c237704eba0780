/*
 * Delivers one PlaybackParameters value two ways: accept sets it on a PlayerHolder, and invoke
 * reports it to a Player.Listener through onPlaybackParametersChanged. Each argument is cast, so a
 * wrong type throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;

public final class PlaybackParametersForwarder
implements Consumer2, ResultCallback4 {
    public final PlaybackParameters parameters;

    public PlaybackParametersForwarder(PlaybackParameters playbackParameters) {
        this.parameters = playbackParameters;
    }

    @Override
    public void accept(Object holder) {
        PlaybackParameters playbackParameters = this.parameters;
        ((PlayerHolder) holder).setPlaybackParameters(playbackParameters);
    }

    @Override
    public void invoke(Object listener) {
        PlaybackParameters playbackParameters = this.parameters;
        ((Player.Listener) listener).onPlaybackParametersChanged(playbackParameters);
    }
}
