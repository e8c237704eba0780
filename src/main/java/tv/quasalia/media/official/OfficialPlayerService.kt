package tv.quasalia.media.official

import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand

/**
 * The official player's media session service: OfficialPlayerActivity connects a MediaController to it
 * and stops it when it finishes. No body of it is in the tree: written in its plainest working form
 * (one ExoPlayer in one session). GUESS. The session offers the custom forward/back buttons
 * (CustomButton), which OfficialPlayerServiceMediaSessionCallback accepts and carries out.
 */
class OfficialPlayerService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, initLazyValue(this))
            .setCallback(OfficialPlayerServiceMediaSessionCallback())
            .setCustomLayout(CustomButton.entries.map { it.button })
            .build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }

    /**
     * The session's custom buttons: seek forward and back by the player's increments. GUESS: the
     * actions and icons are not in the tree.
     */
    companion object {
        /** The session's player, made when the service starts (DeferredInvoker kind 13). */
        @JvmStatic
        fun initLazyValue(service: OfficialPlayerService): ExoPlayer = ExoPlayer.Builder(service).build()
    }

    enum class CustomButton(val button: CommandButton) {
        FORWARD(button("tv.quasalia.official.FORWARD", CommandButton.ICON_SKIP_FORWARD)),
        BACK(button("tv.quasalia.official.BACK", CommandButton.ICON_SKIP_BACK));

        companion object {
            /** The button whose command has this action, or null. */
            fun fromAction(action: String): CustomButton? = entries.firstOrNull { it.button.sessionCommand?.customAction == action }
        }
    }
}

private fun button(action: String, icon: Int): CommandButton =
    CommandButton.Builder(icon)
        .setDisplayName(action.substringAfterLast('.'))
        .setSessionCommand(SessionCommand(action, Bundle.EMPTY))
        .build()
