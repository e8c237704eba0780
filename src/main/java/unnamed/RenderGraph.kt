// The render graph that GlRenderThread draws on its GL thread: sources hand a texture through their
// passes to targets; a target that is also a source (an offscreen framebuffer) feeds the next passes.
package unnamed

import android.graphics.Color
import android.opengl.GLES20

/** The side a node is prepared as before a pass draws (GlRenderThread.drawTree). */
enum class RenderContext {
    SOURCE,
    TARGET
}

/** A node of the graph: its size, and its GL setup on the render thread before each draw. */
interface RenderNode {
    val width: Int
    val height: Int

    fun isReady(): Boolean

    /** Runs on the GL thread with the thread's EGL core current, before the pass draws. */
    fun onPreRender(eglCore: EglBase, renderContext: RenderContext)
}

/** A node whose texture the passes draw into their targets. */
interface RenderSource : RenderNode {
    val textureId: Int

    /** The passes drawn from this source (the name TextureFramebuffer gives them). */
    val attachments: MutableList<RenderPass>

    /** The passes, under the name GlRenderThread reads them by. */
    val passes: List<RenderPass>
        get() = attachments

    /** Adds a pass that draws this source into target, and returns it for the next link. */
    fun chain(target: RenderTarget, program: GlProgram, transform: TextureTransform = TextureTransform()): RenderPass =
        RenderPass(this, target, program, transform).also { attachments.add(it) }

    /** The passes under LiveVideoProducer's name for a node with passes below it (GroupRenderNode). */
    val children: List<RenderPass>
        get() = attachments

    /** The texture the passes draw from (LiveVideoProducer's name). */
    fun outputTextureId(): Int = textureId

    /** chain under the name LiveVideoProducer gives it. */
    fun connect(target: RenderTarget, program: GlProgram, transform: TextureTransform = TextureTransform()): RenderPass =
        chain(target, program, transform)
}

/** A node that a pass draws into: bound by activate(), handed on by deactivate(). */
interface RenderTarget : RenderNode {
    /** A terminal target ends the chain: nothing is drawn from it. */
    val terminal: Boolean

    /** The colour (ARGB) the target is cleared with before each draw. */
    val clearColor: Int

    fun activate()

    fun deactivate()

    /** Clears the bound target with clearColor. */
    fun clearColor() {
        val color = clearColor
        GLES20.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f,
            Color.blue(color) / 255f, Color.alpha(color) / 255f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }
}

/** A render target under the name that its implementations (SplashVideoEncoder) give it. */
interface RenderNode2 : RenderTarget
