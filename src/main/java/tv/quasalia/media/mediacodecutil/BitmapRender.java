package tv.quasalia.media.mediacodecutil;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import unnamed.GlProgram;

/**
 * Draws a Bitmap over the whole current surface (a video encoder's input surface when frames come
 * as bitmaps). surfaceCreated() makes the texture and the program on the GL thread, loadTexture()
 * uploads a frame's bitmap, drawFrame() draws it.
 */
public class BitmapRender {
    /** Full-surface quad as a triangle strip, and texture coordinates with the bitmap's top at the top. */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private final FloatBuffer vertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer textureBuffer = floatBuffer(TEXTURE_COORDS);
    private final GlProgram program = new GlProgram();
    private int textureId = -1;

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void surfaceCreated() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        program.prepare();
    }

    public void loadTexture(Bitmap bitmap) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void drawFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        program.draw(textureId, vertexBuffer, textureBuffer);
    }
}
