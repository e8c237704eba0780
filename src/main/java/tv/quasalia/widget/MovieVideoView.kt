package tv.quasalia.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

/**
 * Written from its caller (in no file of the tree): the movie preview of MoviePlayerAddLinkActivity,
 * a VideoView that can loop, toggles playback on a tap and keeps the movie's thumbnail.
 */
class MovieVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {
    private var looping = false

    /** The thumbnail of the movie shown (the view draws the video itself). */
    var thumbnailUri: Uri? = null
        private set

    init {
        setOnPreparedListener { it.isLooping = looping }
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    /** A movie without a file plays nothing. */
    override fun setVideoURI(uri: Uri?) {
        if (uri != null) super.setVideoURI(uri)
    }

    fun setThumbnailURI(uri: Uri?) {
        thumbnailUri = uri
    }

    fun togglePlayback() {
        if (isPlaying) pause() else start()
    }
}
