package tv.quasalia.android

import androidx.media3.common.Player

/**
 * An ExoPlayer listener in the older form the special gift player overrides (SpecialGiftPlayer.initPlayer):
 * a position jump arrives as onPositionDiscontinuity() without its reason, state changes as
 * onPlayerStateChanged(playWhenReady, playbackState).
 */
abstract class PlayerEventForwarder : Player.Listener {
    /** Playback jumped (a seek, or the repeat moved on to the next window). */
    open fun onPositionDiscontinuity() {}

    override fun onPositionDiscontinuity(reason: Int) = onPositionDiscontinuity()
}
