/**
 * The special gift player's start in the form the broadcast screen calls it (LiveBroadcastActivity2.onStart;
 * the viewer's LiveActivity calls it onStart): the player and its gift videos are set up again each time
 * the screen starts, as stop() released them.
 */
package tv.quasalia.widget.gift

import android.content.Context

fun SpecialGiftPlayer.start(context: Context) {
    initPlayer(context)
    prepare(context)
}

/** The player's video size in the older listener form SpecialGiftPlayer.initPlayer overrides. */
interface VideoListener : androidx.media3.common.Player.Listener {
    fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {}

    override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) =
        onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio)
}

fun androidx.media3.exoplayer.ExoPlayer.addVideoListener(listener: VideoListener) = addListener(listener)
