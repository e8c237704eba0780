/*
 * Turns a single still bitmap into a live video stream. imageSourceNode feeds a normalizing
 * framebuffer, which feeds the splash encoder, and a self-rescheduling loop on the main looper
 * redraws that chain about every 33 ms. A SurfaceView can be chained onto the same source for
 * preview. setImage swaps the picture, redraws at once and prepares a rotated mute image for the
 * TRTC frame sender when one is attached, while onDestroy stops the loop before tearing down the
 * processor.
 */
package tv.quasalia.media.broadcast

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import tv.quasalia.media.encoder.EncoderManager
import tv.quasalia.media.encoder.MediaCodecVideoEncoder2
import tv.quasalia.media.encoder.SplashVideoEncoder
import tv.quasalia.util.delayedBy
import tv.quasalia.util.makeFitBitmap
import tv.quasalia.util.ms
import unnamed.BitmapNode
import unnamed.TextureTransform as EglRendererState
import unnamed.FitMode
import unnamed.Flip
import unnamed.GlProgram
import unnamed.GroupchatMemberViewModel
import unnamed.RenderNode2
import unnamed.Rotation
import unnamed.TextureFramebuffer
import unnamed.TrtcFrameSender

class RadioVideoProducer(lifecycleOwner: GroupchatMemberViewModel, isHd: Boolean = false) :
    LiveStreamProducer(lifecycleOwner) {
    /**
     * The framebuffer below receives the same dimension pair in the same argument order, so the
     * normalized frame and the encoder input match in size.
     */
    private val splashEncoder: SplashVideoEncoder = SplashVideoEncoder(
        RENDER_HEIGHT[isHd],
        RENDER_WIDTH[isHd],
        MediaCodecVideoEncoder2.getFactory(EncoderManager())!!
    )

    override fun getSplashEncoder(): SplashVideoEncoder = splashEncoder

    companion object {
        /** The producer's splash encoder (DeferredInvoker kind 21). GUESS: which value the first commit made lazily is in no file. */
        @JvmStatic
        fun initLazyValue(producer: RadioVideoProducer): SplashVideoEncoder = producer.splashEncoder
    }

    private val imageSourceNode = BitmapNode()
    private val normalizedNode = TextureFramebuffer(RENDER_HEIGHT[isHd], RENDER_WIDTH[isHd])
    private val normalizeTransformation = EglRendererState()
    private val encoderTransformation = EglRendererState().apply {
        setRotation(Rotation.HalfCircle)
    }
    private val screenTransformation = EglRendererState()

    private val renderHandler = Handler(Looper.getMainLooper())
    private var mainScope = MainScope()

    /**
     * Runs one frame, then posts itself again after 33 ms, which is about 30 frames per second
     * (1000 / 33 ≈ 30.3); it keeps going until the handler's callbacks are removed.
     */
    private fun renderLoop(): Unit {
        splashProcessor.run(imageSourceNode)
        renderHandler.delayedBy(33.ms).invoke {
            renderLoop()
        }
    }

    /**
     * Clearing every handler message before destroy stops a queued renderLoop from running the
     * processor after it has been destroyed.
     */
    override fun onDestroy(owner: GroupchatMemberViewModel) {
        splashProcessor.remove(imageSourceNode)
        renderHandler.removeCallbacksAndMessages(null)
        splashProcessor.destroy()
        mainScope.cancel()
    }

    /**
     * Placed after the property declarations because initializers run in source order; the chain
     * and the first renderLoop call need every node, transformation and renderHandler already set.
     */
    init {
        imageSourceNode.chain(normalizedNode, GlProgram(), normalizeTransformation)
            .chainEncoder(splashEncoder, GlProgram(), encoderTransformation)
        renderLoop()
    }

    override fun connectSurfaceView(surfaceView: SurfaceView) {
        imageSourceNode.chain(
            RenderNode2(surfaceView).apply { backgroundColor = Color.BLACK },
            GlProgram(),
            screenTransformation
        )
    }

    /**
     * Resets the preview transform each time so rotations do not stack: Rotation.None for
     * portrait, Rotation.Right otherwise.
     */
    override fun updateScreenOrientation(isPortrait: Boolean, rotation: Int) {
        screenTransformation.apply {
            resetMatrix()
            fitMode = FitMode.CenterInside
            if (isPortrait) {
                setRotation(Rotation.None)
            } else {
                setRotation(Rotation.Right)
            }
        }
    }

    fun setImage(v: SurfaceView, bitmap: Bitmap) {
        imageSourceNode.let {
            it.bitmap = bitmap
            it.isBitmapUpdated = true
            it.width = bitmap.width
            it.height = bitmap.height
        }
        // Portrait and square pictures, such as 1080x1920 or 1000x1000, are turned Left, while
        // landscape ones such as 1920x1080 are not; every picture is flipped vertically.
        normalizeTransformation.let {
            it.resetMatrix()
            it.fitMode = FitMode.CenterInside
            if (bitmap.width <= bitmap.height) {
                it.setRotation(Rotation.Left)
            }
            it.setFlip(Flip.Vertical)
        }
        // Draws the new image right away instead of waiting up to 33 ms for the next loop tick.
        splashProcessor.run(imageSourceNode)
        val muteImage = bitmap.makeFitBitmap(540, 960)
        val sendFrameListener = trtcSendFrameListener
        if (sendFrameListener != null) {
            val frameSender = sendFrameListener as TrtcFrameSender
            // Portrait images are rotated to landscape before being used as the mute image
            val matrix = Matrix()
            matrix.setRotate(
                if (muteImage.width <= muteImage.height) 270.0f else 0.0f,
                muteImage.width / 2.0f,
                muteImage.height / 2.0f
            )
            val rotatedImage = Bitmap.createBitmap(muteImage, 0, 0, muteImage.width, muteImage.height, matrix, false)
            frameSender.muteImage = rotatedImage
            // When the sender is not muted, the image is only stored; it is pushed to TRTC
            // immediately only while muting is active.
            if (frameSender.isMuted) {
                frameSender.trtcCloud.setVideoMuteImage(rotatedImage, 5)
            }
        }
    }

}
