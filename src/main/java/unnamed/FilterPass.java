package unnamed;

import java.nio.FloatBuffer;

/**
 * Written for RenderState's render chain: one filter pass, which draws the 2D texture
 * inputTextureId (the previous pass's output) through its program into its own framebuffer.
 * The handles are the GL names of its shader's attributes and uniforms; the vertex buffer
 * interleaves three position and two texture floats a vertex.
 */
public final class FilterPass {
    public FrameBuffer frameBuffer = new FrameBuffer();
    public int inputTextureId;
    public float[] textureMatrix = new float[16];
    public float[] mvpMatrix = new float[16];
    public FloatBuffer vertexBuffer;
    public int width;
    public int height;
    public int program;
    public int positionHandle;
    public int texCoordHandle;
    public int mvpMatrixHandle;
    public int texMatrixHandle;
    public int samplerHandle;
}
