package tv.quasalia.media.official

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

/**
 * The official player's media session service: OfficialPlayerActivity connects a MediaController to it
 * and stops it when it finishes. No body of it is in the tree: written in its plainest working form
 * (one ExoPlayer in one session). GUESS. OfficialPlayerServiceMediaSessionCallback (its custom
 * forward/back buttons, CustomButton) stays out until its media3 names compile.
 */
class OfficialPlayerService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSession.Builder(this, ExoPlayer.Builder(this).build()).build()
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
}
