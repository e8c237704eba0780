package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * The app's base activity as the files of tv.quasalia.android name it (see unnamed.BaseActivity).
 *
 * A screen that plays a stream (RecordPlayerActivity) posts its HLS URL to [hlsUrl]: the player made
 * for it goes to the screen's PlaybackListener, which is told its states.
 */
open class BaseActivity : unnamed.BaseActivity() {
    interface PlaybackListener : unnamed.BaseActivity.PlaybackListener {
        fun onPlayerCreated(player: ExoPlayer) {}
    }

    /** The HLS stream to play. */
    @JvmField
    val hlsUrl = MutableLiveData<String>()

    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Played here for a screen whose listener takes the player; the live viewer (BaseLiveActivity)
        // plays it through its own service.
        hlsUrl.observe(this) { url -> if (getPlaybackListener() is PlaybackListener) play(url) }
    }

    private fun play(url: String) {
        val exo = player ?: ExoPlayer.Builder(this).build().also { created ->
            player = created
            created.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    getPlaybackListener()?.onPlayerStateChanged(created.playWhenReady, state)
                }
            })
            (getPlaybackListener() as? PlaybackListener)?.onPlayerCreated(created)
        }
        exo.setMediaItem(MediaItem.fromUri(url))
        exo.prepare()
        exo.playWhenReady = true
    }

    /** The screen is about to open another: its playback stops. */
    fun prepareToLeave() {
        player?.pause()
    }

    /** The notification a playing screen's service shows (its intent and builder); none by default. */
    open fun createNotification(serviceContext: Context): Pair<Intent, NotificationCompat.Builder>? = null

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }
}
