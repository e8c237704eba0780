package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer

/**
 * One edge of the render graph: draws source's texture into target with program, placed by
 * transform. GlRenderThread.drawTree calls onBeforeDraw and onAfterDraw around the draw; the
 * framebuffer bound before the draw is kept in framebuffer and bound again after it.
 */
class RenderPass(
    @JvmField val source: RenderSource,
    @JvmField val target: RenderTarget,
    @JvmField val program: GlProgram,
    @JvmField val transform: TextureTransform
) {
    @JvmField var enabled = true
    @JvmField var initialized = false
    @JvmField val uniforms: MutableList<Any> = mutableListOf()
    @JvmField val framebuffer: IntBuffer =
        ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer()
    @JvmField var onBeforeDraw: ((RenderPass) -> Unit)? = null
    @JvmField var onAfterDraw: ((RenderPass) -> Unit)? = null

    /** enabled under the name the producers give it: false skips this pass and its branch. */
    var shouldDraw: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    /** Chains a pass from this pass's target, which is also a source (an offscreen framebuffer). */
    fun then(target: RenderTarget, program: GlProgram, transform: TextureTransform = TextureTransform()): RenderPass =
        (this.target as RenderSource).chain(target, program, transform)

    /** then, for the pass into an encoder (RadioVideoProducer's name). */
    fun chainEncoder(target: RenderTarget, program: GlProgram, transform: TextureTransform = TextureTransform()): RenderPass =
        then(target, program, transform)
}
