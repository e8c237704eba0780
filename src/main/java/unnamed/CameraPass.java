package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.nio.FloatBuffer;

/**
 * Written for RenderState's render chain: the first pass, which draws the camera's external
 * texture (textureIds[0], fed through surfaceTexture/surface) into its framebuffer. The program
 * and the attribute/uniform handles are the GL names of its shader; the vertex buffer interleaves
 * three position and two texture floats a vertex; textureMatrix is refilled from the
 * SurfaceTexture every frame.
 */
public final class CameraPass {
    public FrameBuffer frameBuffer = new FrameBuffer();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public int[] textureIds = new int[1];
    public float[] textureMatrix = new float[16];
    public float[] mvpMatrix = new float[16];
    public float[] rotationMatrix = new float[16];
    public float[] scaleMatrix = new float[16];
    public FloatBuffer vertexBuffer;
    public int width;
    public int height;
    public int program;
    public int positionHandle;
    public int texCoordHandle;
    public int mvpMatrixHandle;
    public int texMatrixHandle;
}
