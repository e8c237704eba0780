package unnamed;

/**
 * Written for RenderState's render passes: the GL framebuffer a pass draws into off screen;
 * frameBufferIds[0] is the framebuffer name bound while the pass draws, renderBufferIds[0] its
 * depth renderbuffer and textureIds[0] the texture it draws into (FramebufferUtil.create fills them).
 */
public final class FrameBuffer {
    public int[] frameBufferIds = new int[1];
    public int[] renderBufferIds = new int[1];
    public int[] textureIds = new int[1];
}
