package unnamed

import android.view.Choreographer
import android.view.Surface
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import tv.quasalia.android.broadcast.avatar.AvatarRenderProducer

/*
 * The avatar broadcast producer's callbacks (AvatarRenderProducer), in no file of the tree under
 * these names.
 */

/**
 * AvatarRenderProducer's callbacks by kind: 0 the face tracker's newest animation input (the
 * values the next native render draws with), 1 the pipeline's Surface (handed to the native
 * renderer on the render thread), 2 before the oriented pass (it draws only while the native
 * renderer has a surface), 3 after it (the frame goes to TRTC, as LiveVideoProducer's last pass
 * sends its frame).
 */
class AvatarRenderCallback(private val producer: AvatarRenderProducer, private val kind: Int) : SessionOptions {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> producer.state.backgroundParams.set(value as AnimationInputRaw)
            1 -> {
                val surface = value as Surface
                producer.surface = surface
                producer.renderHandler.post(AvatarSurfaceAttach(producer, surface))
            }
            2 -> {
                val renderer = producer.state
                ((value as RenderPass).target as TextureFramebuffer).enabled = synchronized(renderer) {
                    !renderer.released && renderer.flipped
                }
            }
            else -> {
                val oriented = producer.orientedRenderer
                val eglContext = producer.splashProcessor.eglCore?.eglContext
                val listener = producer.trtcSendFrameListener
                if (eglContext != null && listener != null && listener.isActive) {
                    listener.sendFrame(eglContext, oriented.textureId, oriented.width, oriented.height)
                }
            }
        }
        return Unit
    }
}

/**
 * The avatar producer's frame clock: on each vsync while the producer runs, one native render is
 * queued on the render thread (AvatarSurfaceTask's render action) and the next vsync is asked for.
 */
class AvatarFrameCallback(private val producer: AvatarRenderProducer, private val kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        if (!producer.started) return
        producer.lastFrameTimeNanos = frameTimeNanos
        producer.renderHandler.post(AvatarSurfaceTask(producer, 2))
        Choreographer.getInstance().postFrameCallback(this)
    }
}

/**
 * Binds the camera once its provider is ready (kind 5, AvatarRenderProducer.onStart), unless the
 * controller was stopped or started again meanwhile (its pendingCount moved on).
 */
class CameraBindTask(
    private val controller: CameraXController,
    private val generation: Int,
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val provider = future.get()
        if (controller.pendingCount != generation) return
        controller.camera = provider
        controller.bind(provider)
    }
}

/**
 * Hands the pipeline's Surface to the native avatar renderer on the render thread (SwitchRunnable3
 * kind 15; SwitchRunnable3 stays out). Under the renderer's lock, so it can't interleave with its
 * release: once released, the native handle gets no surface. The surface is set before the size
 * change is reported; the renderer then counts as flipped (it draws).
 */
class AvatarSurfaceAttach(private val producer: AvatarRenderProducer, private val surface: Surface) : Runnable {
    override fun run() {
        val width = producer.renderWidth
        val height = producer.renderHeight
        val renderer = producer.state
        synchronized(renderer) {
            if (!renderer.released) {
                renderer.viewWidth = width
                renderer.viewHeight = height
                val bridge = tv.quasalia.avatar.kit.NativeBridge
                AvatarSurfaceRenderer.checkResult(bridge.nativeSetSurface(renderer.nativeHandle, surface), "nativeSetSurface")
                AvatarSurfaceRenderer.checkResult(bridge.nativeSurfaceChanged(renderer.nativeHandle, width, height), "nativeSurfaceChanged")
                if (!renderer.flipped) {
                    renderer.flipped = true
                }
            }
        }
    }
}
