/*
 * Plays a URI with the first-generation ExoPlayer onto a TextureView, adding play, pause, stop and
 * seek controls plus a view transform that rotates and fits the video. setDataSource builds the
 * player with one video and one audio renderer over a shared extractor source, then prepare hands
 * it the renderers and registers a listener for readiness, end and errors. Playback starts only
 * once three conditions hold: a data source was set, the player reported ready and the surface
 * texture is available. play() records the request, and the ready callback and
 * onSurfaceTextureAvailable each retry it. Decoder size reports feed videoWidth, videoHeight and
 * the rotation that updateTextureViewSize turns into a matrix.
 */
package tv.quasalia.media.player

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

import com.player.widget.MediaPlayerView
import com.google.android.exoplayer.ExoPlaybackException
import com.google.android.exoplayer.ExoPlayer
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer
import com.google.android.exoplayer.MediaCodecSelector
import com.google.android.exoplayer.MediaCodecTrackRenderer
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer
import com.google.android.exoplayer.SampleSource
import com.google.android.exoplayer.TrackRenderer
import com.google.android.exoplayer.extractor.ExtractorSampleSource
import com.google.android.exoplayer.upstream.DefaultAllocator
import com.google.android.exoplayer.upstream.DefaultUriDataSource

import unnamed.Logger
import tv.quasalia.util.getExhaustive

/**
 * Acts as its own SurfaceTextureListener, so the surface callbacks below decide when the decoder
 * gets its output surface and when a deferred play() may run.
 */
class ExoTextureVideoView : MediaPlayerView, TextureView.SurfaceTextureListener {

    //region inner class

    enum class State {
        /**
         * The view's own playback state, separate from ExoPlayer's; play, pause, stop, release and
         * the player listener change it, and isPlaying reads only this value.
         */
        UNINITIALIZED, PLAY, STOP, PAUSE, END
    }

    enum class ScaleType {
        CENTER_CROP, CENTER_INSIDE
    }

    //endregion

    //region field

    companion object {
        private const val RENDERER_COUNT = 300000
        private const val BUFFER_SEGMENT_SIZE = 64 * 1024
        /**
         * With 64 KiB segments, 256 of them give the sample source a buffer target of 256 × 65,536
         * = 16,777,216 bytes (16 MiB).
         */
        private const val BUFFER_SEGMENT_COUNT = 256
        private const val MIN_BUFFER_MS = 250000
    }

    private var state: State = State.UNINITIALIZED
    /**
     * Set by play() even when it returns early for lack of preparation or view, so a later ready
     * or surface callback can start playback; initPlayer and release clear it.
     */
    private var isPlayCalled: Boolean = false
    /**
     * Set on the first STATE_READY after preparing, so onPrepared fires once per preparation and
     * not on every return to ready after buffering.
     */
    private var isVideoPrepared: Boolean = false
    private var isDataSourceSet: Boolean = false
    /**
     * Set when the surface texture becomes available; play() waits for it.
     */
    private var isViewAvailable: Boolean = false

    /**
     * Display-oriented size: width and height are swapped when the rotation is not a multiple of
     * 180, so these describe the picture as it should appear.
     */
    private var videoWidth: Float = 0.toFloat()
    private var videoHeight: Float = 0.toFloat()
    /**
     * Degrees of rotation the decoder left for the view to apply; updateTextureViewSize rotates
     * the texture by it.
     */
    private var _unappliedRotation: Float = 0.toFloat()

    /**
     * Null until setDataSource first runs and again after release, so uses go through ?. calls or
     * a null check first.
     */
    var exoMediaPlayer: ExoPlayer? = null
        private set

    /**
     * Kept so prepare() and the surface and volume messages can address the right renderer.
     */
    private var videoRenderer: TrackRenderer? = null
    private var audioRenderer: TrackRenderer? = null

    private var mediaPlayerListener: Listener? = null

    /**
     * Remembered so prepare() can remove it before adding a new one, keeping one listener on the
     * player.
     */
    private var playerListener: ExoPlayer.Listener? = null
    /**
     * Wraps the view's SurfaceTexture while it exists; prepare() passes it to a newly built player
     * when the surface came first.
     */
    private var videoSurface: Surface? = null

    //endregion

    //region constructor

    constructor(context: Context) : super(context) {
        // Each constructor registers the listener, so surface callbacks arrive however the view is
        // created.
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    //endregion

    //region method

    override fun isPlaying() = state == State.PLAY

    /**
     * Returns 0 while no player exists or the length is still unknown; otherwise the length in
     * milliseconds, narrowed from Long to Int.
     */
    override fun getDuration() =
            if (exoMediaPlayer == null || exoMediaPlayer!!.duration == ExoPlayer.UNKNOWN_TIME) {
                0
            } else {
                exoMediaPlayer!!.duration.toInt()
            }

    /**
     * Returns 0 when no player exists or the duration is unknown, else the position in
     * milliseconds as an Int.
     */
    override fun getCurrentPosition() =
            if (exoMediaPlayer == null || exoMediaPlayer!!.duration == ExoPlayer.UNKNOWN_TIME) {
                0
            } else {
                exoMediaPlayer!!.currentPosition.toInt()
            }

    private fun initView() {
        surfaceTextureListener = this
    }

    /**
     * Builds one matrix: rotation about the view center first, then either a zoom around the
     * inherited relativeCenterPoint or an aspect fit, and applies it with setTransform.
     */
    override fun updateTextureViewSize() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val matrix = Matrix()
        // the pivot is the view center, truncated to whole pixels
        matrix.postRotate(_unappliedRotation, (viewWidth / 2).toInt().toFloat(), (viewHeight / 2).toInt().toFloat())

        val relativeCenterPoint = relativeCenterPoint

        // Example: video 1280×720, view 640×360 and scaling 0.5 give factors 1280×0.5/640 = 1.0
        // and 720×0.5/360 = 1.0; the translate shifts by the view center minus scaling times the
        // chosen point.
        if (relativeCenterPoint != null && scaling > 0) {
            matrix.postScale(videoWidth * scaling / viewWidth, videoHeight * scaling / viewHeight)
            matrix.postTranslate(viewWidth / 2 - scaling * relativeCenterPoint.x, viewHeight / 2 - scaling * relativeCenterPoint.y)
        } else {
            var scaleX: Float = 1f
            var scaleY: Float = 1f

            // Only the longer side is stretched, by the ratio of the sides: for 1920×1080, scaleX
            // = 1920/1080 ≈ 1.78 and scaleY stays 1. Equal sides take the else branch with a ratio
            // of 1.
            if (videoWidth > videoHeight) {
                scaleX = videoWidth / videoHeight
            } else {
                scaleY = videoHeight / videoWidth
            }

            matrix.postScale(scaleX, scaleY, (viewWidth / 2).toInt().toFloat(), (viewHeight / 2).toInt().toFloat())
        }

        // setTransform stores the matrix on the view and invalidate schedules a redraw with it.
        setTransform(matrix)
        invalidate()
    }

    /**
     * Creates the player and renderers only when none exists, then resets the prepare and play
     * flags and the state on every call, so the view starts again from UNINITIALIZED.
     */
    private fun initPlayer(dataPath: String) {
        if (exoMediaPlayer == null) {
            // Hands out 64 KiB segments that the extractor fills while loading.
            val allocator = DefaultAllocator(BUFFER_SEGMENT_SIZE)

            // Reads the URI with a fixed user-agent string and no transfer listener.
            val dataSource = DefaultUriDataSource(context, null, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.11; rv:40.0) Gecko/20100101 Firefox/40.0")

            // Build the sample source.
            val sampleSource: SampleSource = ExtractorSampleSource(
                    Uri.parse(dataPath),
                    dataSource,
                    allocator,
                    BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE)

            // Create renderers
            videoRenderer = MediaCodecVideoTrackRenderer(
                    context,
                    sampleSource,
                    MediaCodecSelector.DEFAULT,
                    MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING,
                    10.toLong(),
                    Handler(Looper.getMainLooper()),
                    object : MediaCodecVideoTrackRenderer.EventListener {
                        override fun onDecoderInitializationError(decoderInitializationException: MediaCodecTrackRenderer.DecoderInitializationException) {
                        }

                        override fun onCryptoError(cryptoException: MediaCodec.CryptoException) {
                        }

                        override fun onDecoderInitialized(decoderName: String,
                                                          elapsedRealtimeMs: Long,
                                                          initializationDurationMs: Long) {
                        }

                        override fun onDroppedFrames(count: Int, elapsedMs: Long) {
                        }

                        // Delivered on the main looper through the Handler passed above, so it can
                        // write view fields and call updateTextureViewSize directly.
                        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                            _unappliedRotation = unappliedRotationDegrees.toFloat()

                            // With 1920×1080 at 90 degrees, 90 % 180 is 90, so the stored size
                            // becomes 1080 wide and 1920 tall; at 0 or 180 it stays as reported.
                            if (_unappliedRotation % 180 != 0f) {
                                videoWidth = height.toFloat()
                                videoHeight = width.toFloat()
                            } else {
                                videoWidth = width.toFloat()
                                videoHeight = height.toFloat()
                            }
                            // The listener receives the oriented size, truncated to whole pixels.
                            mediaPlayerListener?.onVideoSizeChanged(videoWidth.toInt(), videoHeight.toInt())

                            updateTextureViewSize()
                        }

                        override fun onDrawnToSurface(surface: Surface) {
                        }
                    },
                    10)
            // Both renderers read the same sample source, which hands each one its own track.
            audioRenderer = MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT)

            exoMediaPlayer = ExoPlayer.Factory.newInstance(RENDERER_COUNT)
        }

        isVideoPrepared = false
        isPlayCalled = false

        state = State.UNINITIALIZED
    }

    /**
     * Order matters: the player must exist before prepare(), and isDataSourceSet must be true
     * before any deferred play() can proceed.
     */
    override fun setDataSource(dataPath: String) {
        initPlayer(dataPath)
        isDataSourceSet = true
        prepare()
    }

    /**
     * Called only from setDataSource; hands the renderers to the player, gives the video renderer
     * a surface that already exists and swaps in a fresh listener.
     */
    private fun prepare() {
        exoMediaPlayer?.prepare(videoRenderer, audioRenderer)
        // Covers the case where the surface arrived before the player existed, when
        // onSurfaceTextureAvailable had no player to send it to.
        videoSurface?.let { exoMediaPlayer?.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, it) }

        playerListener?.let { exoMediaPlayer?.removeListener(it) }
        val listener = object : ExoPlayer.Listener {
            override fun onPlayWhenReadyCommitted() {

            }

            // The player stops on an error; the listener hears it as the end of playback.
            override fun onPlayerError(exception: ExoPlaybackException) {
                state = State.STOP
                mediaPlayerListener?.onCompletion()
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // A new preparation clears the flag, so the next READY counts as the first.
                    ExoPlayer.STATE_PREPARING -> isVideoPrepared = false
                    ExoPlayer.STATE_READY -> {
                        if (!isVideoPrepared) {
                            isVideoPrepared = true

                            // need to check if play() was called before, as we can only play video after it's been prepared
                            if (isPlayCalled && isViewAvailable) {
                                Logger.log("Player is prepared and play() was called.")
                                play()
                            }

                            // Comes after the deferred play(), so a listener sees the state
                            // already at PLAY when a start was pending.
                            mediaPlayerListener?.onPrepared()
                        }
                    }
                    ExoPlayer.STATE_ENDED -> {
                        // Sets the position one millisecond before the end; the !! holds because
                        // seekTo is reached only when the ?. call found a player.
                        exoMediaPlayer?.seekTo(exoMediaPlayer!!.duration - 1)
                        state = State.END
                        Logger.log("Video has ended.")
                        mediaPlayerListener?.onCompletion()
                    }
                }
            }
        }
        playerListener = listener
        exoMediaPlayer?.addListener(listener)
    }

    /**
     * Every early return except the first leaves isPlayCalled set, so the ready and surface
     * callbacks can finish the request later.
     */
    override fun play() {
        if (!isDataSourceSet) {
            Logger.log("play() was called but data source was not set.")
            return
        }

        isPlayCalled = true

        if (!isVideoPrepared) {
            Logger.log("play() was called but video is not prepared yet, waiting.")
            return
        }

        if (!isViewAvailable) {
            Logger.log("play() was called but view is not available yet, waiting.")
            return
        }

        // Every branch but PLAY sets the state to PLAY and playWhenReady to true.
        when (state) {
            State.PLAY -> {
                Logger.log("play() was called but video is already playing.")
            }
            State.PAUSE -> {
                Logger.log("play() was called but video is paused, resuming.")
                state = State.PLAY
                exoMediaPlayer?.playWhenReady = true
            }
            State.STOP,
            State.END -> {
                Logger.log("play() was called but video already ended, starting over.")
                state = State.PLAY
                exoMediaPlayer?.playWhenReady = true
            }
            State.UNINITIALIZED -> {
                state = State.PLAY
                exoMediaPlayer?.playWhenReady = true
            }
        }.getExhaustive()
    }

    /**
     * Works before preparation too: from UNINITIALIZED it records PAUSE, so a later play() takes
     * the resume branch.
     */
    override fun pause() {
        when (state) {
            State.PAUSE -> {
                Logger.log("pause() was called but video already paused.")
            }
            State.STOP -> {
                Logger.log("pause() was called but video already stopped.")
            }
            State.END -> {
                Logger.log("pause() was called but video already ended.")
            }
            State.PLAY,
            State.UNINITIALIZED -> {
                state = State.PAUSE
                exoMediaPlayer?.let {
                    if (it.playWhenReady) {
                        it.playWhenReady = false
                    }
                }
            }
        }.getExhaustive()
    }

    /**
     * Rewinds to 0 only when the player was set to play; a stop while paused keeps the position.
     */
    override fun stop() {
        when (state) {
            State.STOP -> {
                Logger.log("stop() was called but video already stopped.")
            }
            State.END -> {
                Logger.log("stop() was called but video already ended.")
            }
            State.PLAY,
            State.PAUSE,
            State.UNINITIALIZED -> {
                state = State.STOP
                exoMediaPlayer?.let {
                    if (it.playWhenReady) {
                        it.playWhenReady = false

                        it.seekTo(0)
                    }
                }
            }
        }.getExhaustive()
    }

    /**
     * Keeps videoSurface; because exoMediaPlayer becomes null, the next setDataSource builds a
     * fresh player and renderers, and prepare() hands it the kept surface.
     */
    override fun release() {
        state = State.STOP
        exoMediaPlayer?.release()
        exoMediaPlayer = null
        isDataSourceSet = false
        isVideoPrepared = false
        isPlayCalled = false
    }

    /**
     * Milliseconds; does nothing while no player exists.
     */
    override fun seekTo(msec: Int) {
        exoMediaPlayer?.seekTo(msec.toLong())
    }

    override fun setLooping(looping: Boolean) {
    }

    override fun setListener(listener: Listener) {
        mediaPlayerListener = listener
    }

    /**
     * The stored degrees came from an Int, so truncating loses no fraction.
     */
    override fun getUnappliedRotation(): Int = _unappliedRotation.toInt()

    //region TextureView.SurfaceTextureListener

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The Surface wraps the texture for the decoder; with no player yet the message is skipped
        // and prepare() sends it later.
        videoSurface = Surface(surface)
        exoMediaPlayer?.sendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, videoSurface)

        isViewAvailable = true

        // need to check if play() was called before, as we can only play video after it has been prepared and the view is available
        if (isDataSourceSet && isPlayCalled && isVideoPrepared) {
            Logger.log("View is available and play() was called.")
            play()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * blockingSendMessage waits until the renderer has dropped the surface, so the Surface is
     * released only after the decoder has stopped drawing to it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets TextureView release the SurfaceTexture itself.
        exoMediaPlayer?.blockingSendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, null)
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Sends a gain of 0 or 1 to the audio renderer; nothing happens while no player exists, and
     * the setting is not kept for a later player.
     */
    override fun setMute(mute: Boolean) {
        if (mute) {
            exoMediaPlayer?.sendMessage(audioRenderer, MediaCodecAudioTrackRenderer.MSG_SET_VOLUME, 0f)
        } else {
            exoMediaPlayer?.sendMessage(audioRenderer, MediaCodecAudioTrackRenderer.MSG_SET_VOLUME, 1f)
        }
    }

    //endregion

    //endregion
}
