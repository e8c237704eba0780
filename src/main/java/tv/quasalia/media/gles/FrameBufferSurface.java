package tv.quasalia.media.gles;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import tv.quasalia.media.frame.VideoFrame;

/**
 * Written from its caller GPURenderedImage (in no file of the tree): an offscreen (pbuffer) surface
 * that the filters draw each frame into; the display and encoder passes read its colour buffer as a
 * texture. It can keep a smaller copy (the "mipmap") that the encoders sample, and reads the current
 * surface back as a 480x480 RGBA frame for the software encoder.
 */
public class FrameBufferSurface extends EglSurfaceBase {
    /** Texture coordinates that copy a texture upright. */
    private static final float[] TEXTURE_UPRIGHT = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final int mWidth;
    private final int mHeight;
    private int mTexture = -1;
    private FrameBufferSurface mMipmap;
    private GPUImageFilter mCopyFilter;

    public FrameBufferSurface(EglCore eglCore, int width, int height) {
        super(eglCore);
        mWidth = width;
        mHeight = height;
        createOffscreenSurface(width, height);
    }

    /** Makes this surface current and sets the viewport to its size. */
    @Override
    public void makeCurrent() {
        super.makeCurrent();
        GLES20.glViewport(0, 0, mWidth, mHeight);
    }

    public void makeUncurrent() {
        mEglCore.makeNothingCurrent();
    }

    /** The surface's colour buffer bound to a texture (made on the first call). */
    public int getTexture() {
        if (mTexture == -1) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            mTexture = textures[0];
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        mEglCore.bindTexImage(mTexture, getEGLSurface());
        return mTexture;
    }

    /** Keeps a width x height copy of this surface, refreshed by updateMipMap. */
    public void generateMipMap(int width, int height) {
        if (mMipmap != null) {
            mMipmap.releaseEglSurface();
        }
        mMipmap = new FrameBufferSurface(mEglCore, width, height);
    }

    /** Draws this surface's frame into the copy; nothing without one. */
    public void updateMipMap() {
        if (mMipmap == null) {
            return;
        }
        int texture = getTexture();
        mMipmap.makeCurrent();
        if (mCopyFilter == null) {
            mCopyFilter = new GPUImageFilter();
            mCopyFilter.init();
        }
        mCopyFilter.onOutputSizeChanged(mMipmap.mWidth, mMipmap.mHeight);
        mCopyFilter.onDraw(texture, toBuffer(GlUtil.CUBE), toBuffer(TEXTURE_UPRIGHT));
    }

    /** The copy's texture, or this surface's own when no copy is kept. */
    public int getMipmapTexture() {
        return mMipmap != null ? mMipmap.getTexture() : getTexture();
    }

    /** Reads the current surface back as a frame of VideoFrame.WIDTH x HEIGHT RGBA pixels. */
    public VideoFrame getVideoFrame(long timestamp) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(VideoFrame.WIDTH * VideoFrame.HEIGHT * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, VideoFrame.WIDTH, VideoFrame.HEIGHT, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
        // 99: the 32-bit per pixel format of the app's ImageConverter (RGBA, as read).
        return new VideoFrame(buffer, timestamp, 99);
    }

    @Override
    public void releaseEglSurface() {
        if (mTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{mTexture}, 0);
            mTexture = -1;
        }
        if (mMipmap != null) {
            mMipmap.releaseEglSurface();
            mMipmap = null;
        }
        if (mCopyFilter != null) {
            mCopyFilter.destroy();
            mCopyFilter = null;
        }
        super.releaseEglSurface();
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
