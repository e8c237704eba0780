package unnamed;

import java.nio.FloatBuffer;

/**
 * Written for RenderState's render chain: the last pass, which draws the 2D texture textureId to
 * the bound (screen) framebuffer. portrait says whether the source is upright in portrait;
 * mvpMatrix is recomputed on each draw from the viewport and rotation. The handles are the GL
 * names of its shader's attributes and uniforms (resolutionHandle takes the viewport size,
 * floatUniformHandle the shader's uAAEnabled, set to 0).
 */
public final class ScreenPass {
    public boolean portrait;
    public int textureId;
    public float[] textureMatrix = new float[16];
    public float[] mvpMatrix = new float[16];
    public FloatBuffer vertexBuffer;
    public int program;
    public int positionHandle;
    public int texCoordHandle;
    public int mvpMatrixHandle;
    public int texMatrixHandle;
    public int resolutionHandle;
    public int floatUniformHandle;
    public int samplerHandle;
}
