package unnamed;

/**
 * Written for RenderState's render passes: the GL framebuffer a pass draws into off screen;
 * frameBufferIds[0] is the framebuffer name bound while the pass draws.
 */
public final class FrameBuffer {
    public int[] frameBufferIds = new int[1];
}
