package unnamed

import android.graphics.Color
import android.opengl.EGL14
import android.view.SurfaceView

/**
 * A terminal render target drawing into a SurfaceView's window (the on-screen preview). Producers
 * create it as `RenderNode2(surfaceView)`; the window surface is made on the GL thread once the
 * view's surface is valid, and each frame is shown by eglSwapBuffers in deactivate().
 */
class SurfaceViewTarget(private val surfaceView: SurfaceView) : RenderTarget, TextureReleasable {
    /** The colour (ARGB) the preview is cleared with around the picture. */
    var backgroundColor: Int = Color.TRANSPARENT
    private var holder: EglSurfaceHolder? = null

    override val width: Int
        get() = surfaceView.width
    override val height: Int
        get() = surfaceView.height
    override val terminal: Boolean
        get() = true
    override val clearColor: Int
        get() = backgroundColor

    override fun isReady(): Boolean = holder != null && surfaceView.holder.surface.isValid

    override fun onPreRender(eglCore: EglBase, renderContext: RenderContext) {
        val surface = surfaceView.holder.surface
        if (!surface.isValid) {
            release()
            return
        }
        if (holder != null) return
        val egl = eglCore as EglHelper
        holder = EglSurfaceHolder(egl).apply {
            this.surface = EGL14.eglCreateWindowSurface(egl.display, egl.config, surface, intArrayOf(EGL14.EGL_NONE), 0)
            width = surfaceView.width
            height = surfaceView.height
        }
    }

    override fun activate() {
        holder?.makeCurrent()
    }

    override fun deactivate() {
        holder?.let { EGL14.eglSwapBuffers(it.eglCore.display, it.surface) }
    }

    override fun release() {
        holder?.release()
        holder = null
    }
}

/** The SurfaceView target under the name its callers give it (RadioVideoProducer). */
fun RenderNode2(surfaceView: SurfaceView): SurfaceViewTarget = SurfaceViewTarget(surfaceView)
