// Stand-in for `com.player.widget.MediaPlayerView`, a video view library that no registry serves
// (some callers name it by its shrunk name `com.c.a.a_2`, its listener `a_3`). It is the
// TextureView a player draws into: it keeps the scaling and the centre point the app asks for and
// has the player apply them in updateTextureViewSize; the player reports to its Listener.
package com.player.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.TextureView

abstract class MediaPlayerView : TextureView {

    interface Listener {
        fun onPrepared()
        fun onCompletion()
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    /** The zoom applied to the video; 0 or less shows the whole frame. */
    var scaling: Float = 0f
        protected set

    /** The video point, in scaled video pixels, shown at the view's centre; null for the middle. */
    var relativeCenterPoint: PointF? = null
        protected set

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun changeScaling(scaling: Float) {
        this.scaling = scaling
        updateTextureViewSize()
    }

    fun changeCenterPoint(center: PointF) {
        relativeCenterPoint = PointF(center.x, center.y)
        updateTextureViewSize()
    }

    abstract fun updateTextureViewSize()
    abstract fun setDataSource(dataPath: String)
    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun release()
    abstract fun seekTo(msec: Int)
    abstract fun setLooping(looping: Boolean)
    abstract fun setListener(listener: Listener)
    abstract fun setMute(mute: Boolean)
    abstract fun isPlaying(): Boolean
    abstract fun getDuration(): Int
    abstract fun getCurrentPosition(): Int
    abstract fun getUnappliedRotation(): Int
}
