package tv.quasalia.android.official

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player

// The controller view's names for the player's playback parameters (its own package, so the view
// needs no import).

fun Player.getPlaybackSettings(): PlaybackParameters = playbackParameters

fun Player.setPlaybackSettings(settings: PlaybackParameters) = setPlaybackParameters(settings)

/** The skip button's press indication source, set as the controller fragment calls it. */
fun tv.quasalia.android.movieplayer.MovieTimeSkipButtonView.setInteractionSource(source: androidx.compose.foundation.interaction.MutableInteractionSource) {
    interactionSource = source
}
