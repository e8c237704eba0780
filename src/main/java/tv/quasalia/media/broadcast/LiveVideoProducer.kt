/*
 * Builds and drives a GPU render graph for a live camera broadcast. Camera frames are normalised,
 * then split into two branches: one sends a downscaled copy through person segmentation on a
 * worker thread and blends the mask with a looping background video that ExoPlayer decodes. The
 * other copies the camera frame, overlays that composite while the feature is on, passes it
 * through an optional custom texture processor, and fans the result out to the screen and a frame
 * listener. The segmentation thread and the render callbacks share the latest mask through
 * segmentationResBuffer under segmentationMutex. The player listener feeds
 * virtualThemeFeatureIsOn, which switches the segmentation branch and the overlay on or off.
 * Orientation changes flow through updateScreenOrientation, which recomputes every Transformation
 * and reloads the background video for the new screen rotation.
 */
package tv.quasalia.media.broadcast

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import tv.quasalia.util.getLifecycleContext
import tv.quasalia.util.ifNotNull
import tv.quasalia.util.observeNonNull
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.imagesegmentation.HumanSegmentationManager
import tv.quasalia.util.imagesegmentation.VirtualTheme
import unnamed.CameraInfo
import unnamed.CameraNode
import unnamed.CameraPreview
import unnamed.CustomProcessProgram
import unnamed.ExternalSplitProgram
import unnamed.ExternalTextureProgram
import unnamed.GlProgram
import unnamed.GroupRenderNode
import unnamed.MaskBlendProgram
import unnamed.Orientation
import unnamed.OverlayProgram
import unnamed.PassThroughTexture
import unnamed.RenderConnection
import unnamed.Rotation
import unnamed.ScaleMode
import unnamed.SegmentationExecutor
import unnamed.SegmentationNode
import unnamed.SplashSegmentationFlattenFilter
import unnamed.SurfaceViewSource
import unnamed.TextureFramebuffer
import unnamed.TextureProcessor
import unnamed.Transformation

/**
 * isHd is passed to every VariableDimension.get call, so it fixes the camera and render buffer
 * sizes for the life of the producer.
 */
internal class LiveVideoProducer(
    lifecycleOwner: LifecycleOwner,
    private val isHd: Boolean = false
) : LiveStreamProducer(lifecycleOwner), LiveVideoProducerBase {

    companion object {
        /**
         * All three variants are equal here, so the camera buffer is 1280 by 720 whichever value
         * get returns for isHd.
         */
        val CAMERA_WIDTH = LiveStreamProducer.VariableDimension(1280, 1280, 1280)
        val CAMERA_HEIGHT = LiveStreamProducer.VariableDimension(720, 720, 720)

        private const val NONFATAL_COUNT_MAX = 5

        /** The overlay's texture: the composite's while the virtual theme is on, else none (-1). */
        @JvmStatic
        fun setTextureIdIfEnabled(program: OverlayProgram?, isOn: Boolean, composite: TextureFramebuffer): Any {
            // A null program makes this a no-op, and the call still returns Unit.
            program?.overlayTextureId = if (isOn) composite.textureId else -1
            return Unit
        }
    }

    /**
     * Latest segmentation result, or null before the first run finishes; the segmentation worker
     * writes it under segmentationMutex and the flatten pass reads it before drawing.
     */
    var segmentationResBuffer: ByteBuffer? = null

    /**
     * Count of camera frames still to drop; the camera-open observer sets it to 3 and the camera
     * connection's onBeforeDraw counts it down.
     */
    private var skipFrames = 0

    /**
     * Root of the render graph; its frames enter through cameraConnection and reach every later
     * pass.
     */
    private val cameraNode: CameraNode = CameraPreview(lifecycleOwner, CAMERA_WIDTH.get(isHd), CAMERA_HEIGHT.get(isHd))

    /**
     * Holds the fully processed frame; both the on-screen surface (connectSurfaceView) and the
     * listener copy are drawn from it.
     */
    private val finalBuffer = TextureFramebuffer(RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd))

    /**
     * Used when copying the camera's external texture; updateCameraRotation rebuilds it from the
     * sensor orientation and camera facing.
     */
    private val normalizationTransformation = Transformation()

    /**
     * Used only for the SurfaceView connection; updateCameraRotation sets centre-crop and the
     * rotation for the current screen rotation.
     */
    private val screenTransformation = Transformation()

    /**
     * These settings hold only until the first updateCameraRotation, which resets the
     * transformation and sets them again.
     */
    private val trtcTransformation = Transformation().apply {
        scaleMode = ScaleMode.CenterInside
        rotation = Rotation.Left
    }

    // Virtual Theme, Splash

    private val segmentationProcessTransformation = Transformation()
    /**
     * Rotated against the screen rotation so the segmentation mask stays aligned with the camera
     * frame.
     */
    private val blurTransformation = Transformation()
    private val virtualThemeTransformation = Transformation()

    private val splashEncoder: Nothing? = null
    /**
     * Created on first access, and prepareVirtualThemeMonitoring reaches it during init; without a
     * lifecycle context it is null, and because lazy caches the result it stays null.
     */
    private val virtualThemeDecoder by lazy { createVirtualThemeDecoder() }
    /**
     * True only after the player reaches READY with playWhenReady set; init posts false so
     * observers start from a known value.
     */
    private val virtualThemeFeatureIsOn = MutableLiveData<Boolean>()
    private val virtualThemeDecoderListener = object : Player.Listener {

        // Pausing always turns the feature off, while READY with play requested turns it on;
        // buffering, ended or idle states with play requested leave the last value unchanged.
        private fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (!playWhenReady) {
                // postValue hands the update to the main thread, so observers run there whatever
                // thread the player calls back on.
                virtualThemeFeatureIsOn.postValue(false)
                return
            }
            if (playbackState == Player.STATE_READY) {
                virtualThemeFeatureIsOn.postValue(true)
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            // Only these two events matter; when both arrive in one batch, the state is still
            // checked once.
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
                playerStateChanged(player.playWhenReady, player.playbackState)
            }
        }
    }

    /**
     * Null when the owner has no context or the manager's constructor throws; segmentation
     * requests are then ignored and no mask is ever produced.
     */
    private val humanSegmentationManager = lifecycleOwner.getLifecycleContext()?.let {
        try {
            HumanSegmentationManager(it.applicationContext)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * A single worker runs segmentations one at a time in submission order, so later results
     * always overwrite earlier ones; onDestroy also closes the manager on this thread.
     */
    private val segmentationThreadExecutor = Executors.newSingleThreadExecutor()
    private val segmentationExecutor = object : SegmentationExecutor {
        // Each call queues one segmentation of the given input and stores its result when it
        // finishes; with no manager, nothing is queued.
        override fun segmentationExecute(input: ByteBuffer) {
            humanSegmentationManager?.let { manager ->
                segmentationThreadExecutor.submit(Runnable {
                    val result = manager.execute(input)

                    synchronized(segmentationMutex) {
                        segmentationResBuffer = result
                    }
                })
            }
        }
    }
    /**
     * Guards the hand-off of segmentationResBuffer between the segmentation worker and the
     * render-side upload in the flatten pass.
     */
    private val segmentationMutex = Object()

    /**
     * May be null, in which case no decoder is built, no error toast is shown and
     * updateVirtualTheme returns early.
     */
    private val context = lifecycleOwner.getLifecycleContext()

    /**
     * True when the device's natural orientation is landscape; updateScreenOrientation derives it,
     * and it adds a quarter turn to the camera rotation.
     */
    private var landscapeDevice: Boolean = false
    private var cameraInfo: CameraInfo? = null
    /**
     * Screen rotation in quarter turns (0 to 3), already shifted by one on landscape-natural
     * devices; it picks the transformation set and the video resource.
     */
    private var screenRotation = 0

    /**
     * Decoder output surface, built once from the split program's SurfaceTexture, and released and
     * cleared in onDestroy.
     */
    private var renderSurface: Surface? = null
    private var virtualTheme = VirtualTheme.OFF
    /**
     * Connection into the segmentation node; drawing is toggled from here down, and its source's
     * texture feeds the composite pass.
     */
    private var virtualThemeConnection: RenderConnection? = null

    private var lookupFilterBitmap: Bitmap? = null
    private var lookupFilterIntensity: Float = 0.0f

    private var customRenderProcess: CustomRenderProcessor? = null

    init {
        val virtualThemeFrame = TextureFramebuffer(RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd))
        val virtualThemeComposite = TextureFramebuffer(RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd))
        val trtcFrame = TextureFramebuffer(RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd))

        // Camera frames are normalised into a camera-size buffer, which both the segmentation
        // branch and the camera copy branch read.
        val cameraConnection = cameraNode.connect(TextureFramebuffer(CAMERA_WIDTH.get(isHd), CAMERA_HEIGHT.get(isHd)), ExternalTextureProgram(), normalizationTransformation)
        // Drops the first frames after the camera has been (re)opened
        cameraConnection.onBeforeDraw = { connection ->
            val buffer = connection.target as TextureFramebuffer
            val frames = skipFrames
            buffer.enabled = frames <= 0
            if (frames > 0) {
                // Example: with skipFrames at 3, the next three draws leave the buffer disabled
                // (3→2, 2→1, 1→0), and the fourth draw enables it.
                skipFrames = frames - 1
            }
        }

        // The segmentation node runs on the normalised camera frame; its connection is kept so the
        // whole branch can be switched on or off.
        val flattenConnection = cameraConnection.then(TextureFramebuffer(257, 257), SegmentationNode().also {
            it.segmentationExecutor = segmentationExecutor
        }, segmentationProcessTransformation)
            .also {
                virtualThemeConnection = it
            }
            .then(TextureFramebuffer(257, 257), SplashSegmentationFlattenFilter())
        // Uploads the latest segmentation result
        flattenConnection.onBeforeDraw = { connection ->
            val buffer = segmentationResBuffer
            if (buffer != null) {
                // The copy happens under the lock so the worker cannot swap in a new result
                // mid-copy.
                synchronized(segmentationMutex) {
                    (connection.program as? SplashSegmentationFlattenFilter)?.let {
                        it.segmentationBuffer.put(buffer)
                        // put advances the result's position, so rewinding lets the same result be
                        // copied again on later frames until a new one arrives.
                        buffer.rewind()
                    }
                }
            }
        }

        // The fragment shader sums all 25 texels of a 5x5 neighbourhood, weighting them less as
        // they get farther from the centre, which softens the mask edges.
        val blurConnection = flattenConnection.then(TextureFramebuffer(257, 257), ExternalTextureProgram( // Blur the segmentation result
            "#version 310 es\n" +
                "layout(location = 0) in vec4 position;\n" +
                "layout(location = 1) in vec4 inputTextureCoordinate;\n" +
                "\n" +
                "out vec2 textureCoordinate;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
            "#version 310 es\n" +
                "precision highp float;\n" +
                "in highp vec2 textureCoordinate;\n" +
                " \n" +
                "layout(binding=0) uniform sampler2D inputImageTexture;\n" +
                "out vec4 outColor;\n" +
                "\n" +
                "vec4 blur(sampler2D image, vec2 coord) {\n" +
                "    vec4 color = texture(image, coord) * 0.159154943\n" +
                "    + (textureOffset(image, coord, ivec2( 0, -1))\n" +
                "    + textureOffset(image, coord, ivec2( 1,  0))\n" +
                "    + textureOffset(image, coord, ivec2( 0,  1))\n" +
                "    + textureOffset(image, coord, ivec2(-1,  0))) * 0.098320331\n" +
                "\n" +
                "    + (textureOffset(image, coord, ivec2(-1, -1))\n" +
                "    + textureOffset(image, coord, ivec2( 1, -1))\n" +
                "    + textureOffset(image, coord, ivec2( 1,  1))\n" +
                "    + textureOffset(image, coord, ivec2(-1,  1))) * 0.059634295\n" +
                "\n" +
                "    + (textureOffset(image, coord, ivec2( 0, -2))\n" +
                "    + textureOffset(image, coord, ivec2( 2,  0))\n" +
                "    + textureOffset(image, coord, ivec2( 0,  2))\n" +
                "    + textureOffset(image, coord, ivec2(-2,  0))) * 0.021938231\n" +
                "\n" +
                "    + (textureOffset(image, coord, ivec2(-1, -2))\n" +
                "    + textureOffset(image, coord, ivec2( 1, -2))\n" +
                "    + textureOffset(image, coord, ivec2( 2, -1))\n" +
                "    + textureOffset(image, coord, ivec2( 2,  1))\n" +
                "    + textureOffset(image, coord, ivec2( 1,  2))\n" +
                "    + textureOffset(image, coord, ivec2(-1,  2))\n" +
                "    + textureOffset(image, coord, ivec2(-2,  1))\n" +
                "    + textureOffset(image, coord, ivec2(-2, -1))) * 0.01330621\n" +
                "\n" +
                "    + (textureOffset(image, coord, ivec2(-2, -2))\n" +
                "    + textureOffset(image, coord, ivec2( 2, -2))\n" +
                "    + textureOffset(image, coord, ivec2( 2,  2))\n" +
                "    + textureOffset(image, coord, ivec2(-2,  2))) * 0.002969017;\n" +
                "    return color;\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    outColor = blur(inputImageTexture, textureCoordinate);\n" +
                "}"), blurTransformation)

        // The split shader samples the decoder's external texture instead of its input: the left
        // half of each video frame gives the colour and the green channel of the matching
        // right-half texel gives alpha.
        val virtualThemeFrameConnection = blurConnection.then(virtualThemeFrame, // Virtual theme frame
            ExternalSplitProgram(
                "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    "varying vec2 textureCoordinate2;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate.x = inputTextureCoordinate.x * 0.5;\n" +
                    "    textureCoordinate.y = inputTextureCoordinate.y;\n" +
                    "    textureCoordinate2.x = inputTextureCoordinate.x * 0.5 + 0.5;\n" +
                    "    textureCoordinate2.y = inputTextureCoordinate.y;\n" +
                    "}",
                "#extension GL_OES_EGL_image_external : require\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "varying highp vec2 textureCoordinate2;\n" +
                    "uniform samplerExternalOES inputImageTexture;\n" +
                    " \n" +
                    "void main() {\n" +
                    "    lowp vec4 rgbcolor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "    lowp vec4 alphaValue = texture2D(inputImageTexture, textureCoordinate2);\n" +
                    "    gl_FragColor.a = alphaValue.g;\n" +
                    "    gl_FragColor.rgb = rgbcolor.rgb;\n" +
                    "}"
            ).apply {
                // Starts as -1 until the program creates its external texture; the onBeforeDraw
                // below waits for a positive id.
                externalTextureId = -1
            }, virtualThemeTransformation)
        // Creates the decoder output surface once the external texture exists
        virtualThemeFrameConnection.onBeforeDraw = { connection ->
            val program = connection.program as? ExternalSplitProgram
            if (program != null && renderSurface == null && program.externalTextureId > 0) {
                // Runs only once, because renderSurface is non-null from here on.
                renderSurface = Surface(program.surfaceTexture)
                // setVideoSurface is posted to the main looper instead of being called on the
                // player from inside the draw callback.
                Handler(Looper.getMainLooper()).post {
                    getVirtualThemeDecoderSurface()
                }
            }
        }

        // Reads the same buffer the virtual theme frame pass reads, so its input texture is the
        // blurred mask.
        val maskBlendConnection = virtualThemeFrameConnection.source.connect(
            TextureFramebuffer(RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd)), // Mask blend
            MaskBlendProgram(
                "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}",
                "precision highp float;\n" +
                    "varying highp vec2 textureCoordinate;\n" +
                    "\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform sampler2D backgroundTexture;\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "    vec4 maskColor = texture2D(inputImageTexture, vec2(textureCoordinate.x, textureCoordinate.y));\n" +
                    "\n" +
                    "    gl_FragColor = texture2D(backgroundTexture, vec2(textureCoordinate.x, textureCoordinate.y));\n" +
                    "    float alpha = 1.0 - maskColor.g;\n" +
                    "    if (alpha > 0.0 && alpha < 1.0) {\n" +
                    "        gl_FragColor.a *= alpha;\n" +
                    "    } else if (alpha == 0.0) {\n" +
                    "        gl_FragColor.a = alpha;\n" +
                    "    }\n" +
                    "}"
            ).apply {
                // Placeholders until the per-draw callback below fills in the background texture.
                backgroundTextureId = -1
                maskTextureId = -1
            },
            Transformation().apply {
                orientation = Orientation.Vertical
            }
        )
        // Re-reads the virtual theme frame's texture on every draw so the blend always uses the
        // current video frame as background.
        maskBlendConnection.onBeforeDraw = { connection ->
            (connection.program as? MaskBlendProgram)?.let {
                it.backgroundTextureId = virtualThemeFrame.textureId
            }
        }

        // Worked values for the blend above: mask green 0.25 gives alpha 0.75, so the background
        // alpha is scaled by 0.75; green 1.0 makes it fully transparent; green 0.0 leaves it
        // unchanged.
        maskBlendConnection.then(
            virtualThemeComposite,
            PassThroughTexture(
                "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}",
                "varying highp vec2 textureCoordinate;\n" +
                    " \n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}"
            ).apply {
                // Set again on every draw by the callback below.
                textureId = -1
            },
            Transformation().apply {
                orientation = Orientation.Vertical
            }
        ).onBeforeDraw = { connection ->
            (connection.program as? PassThroughTexture)?.apply {
                // Uses the output texture of the segmentation connection's source, or -1 while
                // that connection is unset.
                textureId = virtualThemeConnection?.let {
                    it.source.outputTextureId()
                } ?: -1
            }
        }

        // Second branch from the camera buffer: a render-size copy that carries the virtual theme
        // composite as an overlay.
        val cameraCopyConnection = cameraConnection.then(TextureFramebuffer(RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd)), // Copy from cameraNode
            OverlayProgram(
                "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    " \n" +
                    "varying vec2 textureCoordinate;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_Position = position;\n" +
                    "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                    "}",
                "varying highp vec2 textureCoordinate;\n" +
                    " \n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "}"
            ).apply {
                // -1 means no overlay until the feature state is known.
                overlayTextureId = -1
            }
        )
        // Overlays the virtual theme only while the feature is on
        cameraCopyConnection.onBeforeDraw = { connection ->
            val program = connection.program as? OverlayProgram
            virtualThemeFeatureIsOn.value?.let { isOn ->
                splashProcessor.executor?.submit(Runnable {
                    // Applied on the render executor so the texture id changes between draws; this
                    // matches setTextureIdIfEnabled, and nothing is submitted while the feature
                    // value is still unset.
                    program?.overlayTextureId = if (isOn) virtualThemeComposite.textureId else -1
                })
            }
        }

        // Processed frames then flow into finalBuffer, then into trtcFrame with the listener's
        // transformation, and after that draw the frame goes to the listener.
        cameraCopyConnection
            .then(
                TextureFramebuffer(RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd)), CustomProcessProgram(
                    "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                    "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}").also {
                    it.textureProcessor = object : TextureProcessor {
                        override fun onProcessTexture(textureId: Int): Int? {
                            // Yields null when no custom processor is set; otherwise the processor
                            // gets the texture plus the render width and height.
                            return customRenderProcess?.onCustomProcessTexture(textureId, RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd))
                        }
                    }
                }
            ) // final buffer
            .then(finalBuffer, GlProgram(), Transformation())
            .then(trtcFrame, GlProgram(), trtcTransformation)
            .onAfterDraw = { _ ->
                ifNotNull(splashProcessor.eglCore.eglContext, trtcSendFrameListener) { eglContext, listener ->
                    if (listener.isActive) {
                        // Sends a frame only when the EGL context and the listener both exist and
                        // the listener is active.
                        listener.sendFrame(eglContext, trtcFrame.textureId, RENDER_WIDTH.get(isHd), RENDER_HEIGHT.get(isHd))
                    }
                }
            }

        // Observer for camera state; it ignores infos that are not opened and re-runs on each
        // reopen, including after switchCamera.
        lifecycleOwner.observeNonNull(cameraNode.cameraInfoLiveData) { info ->
            info.takeIf { it.isOpened }?.let {
                this.cameraInfo = it
                val processor = splashProcessor
                // Restores the render trigger that switchCamera clears, so a new render is
                // requested for each camera frame.
                cameraNode.onFrameAvailable = { processor.requestRender(cameraNode) }
                processor.addSource(cameraNode)
                // Drops the first three frames of each newly opened camera, via the camera
                // connection's onBeforeDraw.
                skipFrames = 3
                // The facing or sensor orientation may have changed, so every transformation is
                // rebuilt.
                updateCameraRotation()
            }
        }
        lifecycleOwner.observeNonNull(cameraNode.errorLiveData) { exception: Exception ->
            context?.showErrorToast(2131952259)
            // Camera errors are shown to the user and also recorded as a non-fatal exception.
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        // Also forces the lazy decoder to be created and attaches the state listener to it.
        prepareVirtualThemeMonitoring(lifecycleOwner)

        virtualThemeFeatureIsOn.postValue(false)
    }

    private fun getVirtualThemeDecoderSurface() {
        // A null decoder makes this a no-op; renderSurface is already set by the time this posted
        // call runs.
        virtualThemeDecoder?.setVideoSurface(renderSurface)
    }

    /**
     * Builds a new player with default components, or returns null without a context; the lazy
     * virtualThemeDecoder holds the instance the producer uses.
     */
    fun createVirtualThemeDecoder(): ExoPlayer? {
        context ?: return null
        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()
        val renderersFactory = DefaultRenderersFactory(context)
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        return ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .build()
    }

    /**
     * Applies the flag to this connection and, when its target is a group node, to each child
     * connection recursively; other targets end the recursion.
     */
    private fun makeConnectionDrawOrNot(conn: RenderConnection, shouldDraw: Boolean) {
        conn.shouldDraw = shouldDraw
        (conn.target as? GroupRenderNode)?.children?.let {
            for (child in it) {
                makeConnectionDrawOrNot(child, shouldDraw)
            }
        }
    }

    /**
     * Enables or disables drawing of the virtual theme branch whenever the feature state changes.
     */
    private fun prepareVirtualThemeMonitoring(lifecycleOwner: LifecycleOwner) {
        // The change is queued on the render executor so the flags switch between draws; if that
        // executor is null or no branch exists, nothing changes.
        lifecycleOwner.observeNonNull(virtualThemeFeatureIsOn) { v ->
            virtualThemeConnection?.let { conn ->
                splashProcessor.executor?.submit(Runnable {
                    makeConnectionDrawOrNot(conn, v)
                })
            }
        }
        virtualThemeDecoder?.addListener(virtualThemeDecoderListener)
    }

    /**
     * Runs only with an opened camera, and resets every transformation before setting it, so
     * repeated calls do not stack rotations.
     */
    private fun updateCameraRotation() {
        cameraInfo?.takeIf { it.isOpened }?.let {
            // Example: a back camera with sensor 90 on a portrait-natural device gives (360 - 90)
            // % 360 = 270, so Rotation.Left; a front camera with sensor 270 on a landscape-natural
            // device gives (270 + 270) % 360 = 180, so Rotation.HalfCircle.
            var rotation = it.sensorOrientation
            val facing = it.isFrontFacing
            if (landscapeDevice) {
                rotation = if (facing) {
                    (rotation + 270) % 360
                } else {
                    (rotation + 90) % 360
                }
            }
            rotation = if (facing) {
                (rotation) % 360
            } else {
                (360 - rotation) % 360
            }
            normalizationTransformation.reset()
            with(segmentationProcessTransformation) {
                reset()
                orientation = Orientation.Vertical
            }
            with(blurTransformation) {
                reset()
            }
            with(virtualThemeTransformation) {
                reset()
            }
            if (facing) {
                normalizationTransformation.orientation = Orientation.Horizontal
            } else {
                virtualThemeTransformation.orientation = Orientation.Vertical
            }
            // A rotation of 0 matches no branch and keeps the reset rotation.
            when (rotation) {
                90 -> {
                    normalizationTransformation.rotation = Rotation.Right
                }
                180 -> {
                    normalizationTransformation.rotation = Rotation.HalfCircle
                }
                270 -> {
                    normalizationTransformation.rotation = Rotation.Left
                }
            }
            normalizationTransformation.orientation = Orientation.Vertical
            virtualThemeTransformation.orientation = Orientation.Vertical
            with(screenTransformation) {
                reset()
                scaleMode = ScaleMode.CenterCrop
                offset = PointF(1.02f, 1.02f)
            }
            with(trtcTransformation) {
                reset()
                scaleMode = ScaleMode.CenterInside
                offset = PointF(1.02f, 1.02f)
            }
            // Front-camera frames sent to the listener are mirrored for every screen rotation from
            // 0 to 3; this branch covers 0 and 2, and the check below covers 1 and 3.
            if (facing) {
                if (screenRotation == 0 || screenRotation == 2) {
                    trtcTransformation.orientation = Orientation.Horizontal
                }
            }
            // Per screen rotation, this turns the screen, listener, segmentation, blur and theme
            // passes so that each stays upright; in rotations 1 and 3 the blur turns opposite to
            // the segmentation pass, and rotation 2 only turns the screen.
            when (screenRotation) {
                0 -> {
                    virtualThemeTransformation.rotation = Rotation.Left
                    trtcTransformation.rotation = Rotation.Left
                }
                1 -> {
                    screenTransformation.rotation = Rotation.Left
                    trtcTransformation.rotation = Rotation.Left
                    segmentationProcessTransformation.rotation = Rotation.Left
                    blurTransformation.rotation = Rotation.Right
                }
                2 -> {
                    screenTransformation.rotation = Rotation.HalfCircle
                }
                3 -> {
                    screenTransformation.rotation = Rotation.Right
                    segmentationProcessTransformation.rotation = Rotation.Right
                    trtcTransformation.rotation = Rotation.Right
                    blurTransformation.rotation = Rotation.Left
                    virtualThemeTransformation.rotation = Rotation.HalfCircle
                }
            }
            if (facing) {
                if (screenRotation == 1 || screenRotation == 3) {
                    trtcTransformation.orientation = Orientation.Horizontal
                }
            }
            screenTransformation.orientation = Orientation.Vertical
        }
    }

    /**
     * OFF does nothing here; setVirtualTheme pauses the player for that case.
     */
    private fun updateVirtualTheme(virtualTheme: VirtualTheme) {
        val context = context ?: return
        if (virtualTheme != VirtualTheme.OFF) {
            // Example: screenRotation 1 or 3 picks the horizontal resource, while 0 or 2 picks the
            // vertical one.
            val uri = if (screenRotation % 2 == 1) {
                virtualTheme.horizontalResourceUri
            } else {
                virtualTheme.verticalResourceUri
            }
            // Each call builds a new source and reprepares the player, so every orientation update
            // restarts the looping video.
            val mediaSource = ProgressiveMediaSource.Factory(DataSource.Factory { DefaultDataSource(context, false) })
                .createMediaSource(MediaItem.fromUri(uri))
            virtualThemeDecoder?.setMediaSource(mediaSource)
            virtualThemeDecoder?.prepare()
            virtualThemeDecoder?.repeatMode = Player.REPEAT_MODE_ONE
            virtualThemeDecoder?.playWhenReady = true
        }
    }

    /**
     * Each call adds another connection from finalBuffer, using the screen transformation kept
     * current by updateCameraRotation.
     */
    override fun connectSurfaceView(surfaceView: SurfaceView) {
        finalBuffer.connect(SurfaceViewSource(surfaceView), GlProgram(), screenTransformation)
    }

    fun getCustomRenderProcess(): CustomRenderProcessor? {
        return customRenderProcess
    }

    override fun getLookupFilterBitmap(): Bitmap? {
        return lookupFilterBitmap
    }

    override fun getLookupFilterIntensity(): Float {
        return lookupFilterIntensity
    }

    override fun getSplashEncoder(): Nothing? {
        return splashEncoder
    }

    override fun getVirtualTheme() = virtualTheme

    /**
     * Always reported as available by this producer.
     */
    override val isBeautyManagerAvailable: Boolean get() {
        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The camera is removed as a source before the processor is released, so no frame is
        // routed into a released processor.
        splashProcessor.removeSource(cameraNode)
        splashProcessor.release()
        // The manager is closed on the worker thread after every queued task has run.
        segmentationThreadExecutor.execute { humanSegmentationManager?.close() }
        segmentationThreadExecutor.shutdown()
        renderSurface?.release()
        renderSurface = null
        // The surface is detached from the player before the player is released.
        virtualThemeDecoder?.setVideoSurface(null)
        virtualThemeDecoder?.release()
    }

    fun setCustomRenderProcess(customRenderProcess: CustomRenderProcessor?) {
        this.customRenderProcess = customRenderProcess
    }

    override fun setLookupFilterBitmap(lookupFilterBitmap: Bitmap?) {
        this.lookupFilterBitmap = lookupFilterBitmap
    }

    override fun setLookupFilterIntensity(lookupFilterIntensity: Float) {
        this.lookupFilterIntensity = lookupFilterIntensity
    }

    /**
     * The player listener reacts to the change: pausing posts false, which stops the segmentation
     * branch and clears the overlay, while playing posts true once the player is READY.
     */
    override fun setVirtualTheme(value: VirtualTheme) {
        virtualTheme = value
        if (value == VirtualTheme.OFF) {
            virtualThemeDecoder?.playWhenReady = false
        } else {
            updateVirtualTheme(value)
        }
    }

    override fun switchCamera() {
        // Clearing the callback stops render requests until the camera-open observer sets it again
        // for the new camera.
        cameraNode.onFrameAvailable = null
        // The toggle runs through the camera node's own execute rather than on the caller's
        // thread.
        cameraNode.execute { cameraNode.toggleFacing() }
    }

    override fun updateScreenOrientation(isPortrait: Boolean, rotation: Int) {
        var rot = rotation
        // A landscape-natural device is one that shows portrait at an odd rotation or landscape at
        // an even rotation.
        landscapeDevice = (isPortrait && rotation % 2 == 1 || !isPortrait && rotation % 2 == 0)
        if (landscapeDevice) {
            // Example: a landscape screen at rotation 0 gives landscapeDevice true and
            // screenRotation 1, while a portrait screen at rotation 0 keeps screenRotation 0.
            rot = (rotation + 1) % 4
        }
        screenRotation = rot
        updateCameraRotation()
        // Reloads the background video so it matches the new horizontal or vertical orientation.
        updateVirtualTheme(getVirtualTheme())
    }
}
