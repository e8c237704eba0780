package unnamed

import android.content.Context
import android.content.Intent
import tv.quasalia.android.livearchive.player.LiveArchivePlayerActivity

/**
 * A live archive's player (route u/<userId>/live_archive/<liveSessionId>?time_millis=<ms>): the
 * player reads "playback_start_time" and hands "live_session_id" back; "user_id" is this class's
 * key for the archive's owner (the player's view model reads it).
 */
object LiveArchivePlayerIntents {
    @JvmStatic
    fun createIntent(context: Context, userId: Long, liveSessionId: Long, timeMillis: Long): Intent =
        Intent(context, LiveArchivePlayerActivity::class.java)
            .putExtra("user_id", userId)
            .putExtra("live_session_id", liveSessionId)
            .putExtra("playback_start_time", timeMillis)
}
