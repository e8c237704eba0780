package unnamed

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.view.Surface

/**
 * The avatar broadcast's render source (AvatarRenderProducer's pipeline): an external texture that
 * the native avatar renderer draws into through a Surface. On the GL thread the texture and its
 * SurfaceTexture are made once and the Surface goes to [frameCallback] (the producer hands it to
 * the native renderer); each frame the renderer finishes runs [splashCallback] (a render request
 * of this source), and the next draw latches it.
 */
class RenderPipeline(override val width: Int, override val height: Int) : RenderSource, TextureReleasable {
    /** Receives the Surface the native renderer draws into, once it exists. */
    @JvmField
    var frameCallback: Function1<Any?, Any?>? = null

    /** Runs for each new frame of the texture. */
    @JvmField
    var splashCallback: Runnable? = null

    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    var surface: Surface? = null

    override var textureId = -1

    override val attachments: MutableList<RenderPass> = ArrayList()

    override fun isReady(): Boolean = surfaceTexture != null

    override fun onPreRender(eglCore: EglBase, renderContext: RenderContext) {
        val current = surfaceTexture
        if (current != null) {
            // Latches the newest frame the native renderer finished.
            if (renderContext == RenderContext.SOURCE) current.updateTexImage()
            return
        }
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        textureId = ids[0]
        // GL_TEXTURE_EXTERNAL_OES, linear filtering, clamped edges (as CameraPreview's texture).
        GLES20.glBindTexture(36197, textureId)
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        val texture = SurfaceTexture(textureId)
        texture.setDefaultBufferSize(width, height)
        texture.setOnFrameAvailableListener { splashCallback?.run() }
        surfaceTexture = texture
        val output = Surface(texture)
        surface = output
        frameCallback?.invoke(output)
    }

    override fun release() {
        surfaceTexture?.setOnFrameAvailableListener(null)
        surfaceTexture?.release()
        surfaceTexture = null
        surface = null
        textureId = deleteTexture(textureId)
    }
}

/** A render request of one source on the GL thread (the avatar pipeline's new frames). */
class FrameRenderRequest(private val thread: GlRenderThread, private val source: RenderSource) : Runnable {
    override fun run() = thread.requestRender(source)
}

/** The part of the screen a broadcast captures (the avatar producer's heartbeat scope). */
enum class CaptureScope {
    APP_ONLY
}
