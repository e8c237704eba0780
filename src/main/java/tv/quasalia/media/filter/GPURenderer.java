package tv.quasalia.media.filter;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.Rotation;
import tv.quasalia.media.gles.EglSurfaceBase;
import tv.quasalia.media.gles.GlUtil;
import tv.quasalia.media.gles.WindowSurface;
import tv.quasalia.util.ThreadFactories;
import tv.quasalia.widget.gift.SpecialGiftPlayer;
import unnamed.BufferUtil;
import unnamed.Logger;

/**
 * Written from its caller GPURenderedImage (in no file of the tree): the renderer thread of one image
 * pipeline. Tasks run one at a time in order on its thread; mLastSubmittedId is the id of the last
 * task that ran. A draw takes the newest frame of the source (a camera's or player's SurfaceTexture,
 * or a bitmap), tells the listener (onPreDraw makes the frame buffer current), draws the source
 * through the filter, fitted by the scale type, and tells the listener again (onFrameProcessed), which
 * blits the frame buffer's texture to the display and encoder with this renderer's presets.
 */
public class GPURenderer {

    public interface Listener {
        void onPreDraw(long timestamp);

        void onFrameProcessed(boolean syncWithVideoProducer, long timestamp);
    }

    public abstract class RenderTask {
        public abstract void task();
    }

    volatile long mLastSubmittedId;
    private long mNextTaskId;
    private final ExecutorService mThread = Executors.newSingleThreadExecutor(ThreadFactories.newThreadFactory("GPURenderer"));
    /** Draw tasks queued and not yet run; outside strict mode a draw is dropped while one is queued. */
    private final AtomicInteger mPendingDraws = new AtomicInteger();
    private volatile boolean mStrictMode;

    private Listener mListener;
    private GPUImageFilter mFilter;
    private GPUImageFilter mSourceFilter;
    private GPUBlitter mBlitter;
    private GPUBlitter.Preset mDisplayPreset;
    private GPUBlitter.Preset mEncoderPreset;

    private volatile int mWidth, mHeight;
    private volatile int mImageWidth, mImageHeight;
    private volatile Rotation mRotation = Rotation.NORMAL;
    private volatile boolean mFlipHorizontal, mFlipVertical;
    private volatile GPURenderedImage.ScaleType mScaleType = GPURenderedImage.ScaleType.CENTER_CROP;

    private SurfaceTexture mSurfaceTexture;
    private int mSourceTexture = OpenGlUtils.NO_TEXTURE;
    private Bitmap mBitmap;

    private final FloatBuffer mCubeBuffer = newFloatBuffer();
    private final FloatBuffer mTextureBuffer = newFloatBuffer();

    public long submitTask(final RenderTask task) {
        final long id;
        synchronized (this) {
            id = ++mNextTaskId;
        }
        try {
            mThread.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.task();
                        mLastSubmittedId = id;
                    } catch (RuntimeException e) {
                        Logger.exception(e, "render task failed");
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            return -1L;
        }
        return id;
    }

    public void initRenderer() {
        mBlitter = new GPUBlitter();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setStrictMode(boolean isStrictMode) {
        mStrictMode = isStrictMode;
    }

    /** The frame buffer's size, which the filter draws into. */
    public void changeDimension(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /** The source's size (the camera's preview size). */
    public void updateImageSize(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    public void setScaleType(GPURenderedImage.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    /** As GPUImage's GPUImageRenderer.setRotationCamera: the flips are given the other way round. */
    public void setRotationCamera(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        mRotation = rotation;
        mFlipHorizontal = flipVertical;
        mFlipVertical = flipHorizontal;
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    /** The camera's preview goes to a new external texture, whose frames call listener. */
    public void setupSurfaceTexture(final Camera camera, final SurfaceTexture.OnFrameAvailableListener listener) {
        submitTask(new RenderTask() {
            @Override
            public void task() {
                newSurfaceTexture(listener);
                if (camera == null) {
                    return;
                }
                try {
                    camera.setPreviewTexture(mSurfaceTexture);
                } catch (IOException e) {
                    Logger.exception(e, null);
                    return;
                }
                camera.startPreview();
            }
        });
    }

    /** The bitmap is the source; it is drawn on each requested render. */
    public void setupSurfaceTexture(final Bitmap bitmap, final boolean flipHorizontal) {
        submitTask(new RenderTask() {
            @Override
            public void task() {
                releaseSource();
                mBitmap = bitmap;
                mImageWidth = bitmap.getWidth();
                mImageHeight = bitmap.getHeight();
                mFlipHorizontal = flipHorizontal;
                mSourceFilter = new GPUImageFilter();
            }
        });
    }

    /**
     * A new external texture for the player's frames, whose frames call listener; the player decodes
     * its video into it (SpecialGiftPlayer.setSurface).
     */
    public void setupSurfaceTexture(final SpecialGiftPlayer player, final SurfaceTexture.OnFrameAvailableListener listener) {
        submitTask(new RenderTask() {
            @Override
            public void task() {
                newSurfaceTexture(listener);
                // The player takes its surface on the thread that made it (the main thread).
                final SurfaceTexture texture = mSurfaceTexture;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> player.setSurface(texture));
            }
        });
    }

    public void setDisplaySurfacePreset(int width, int height, boolean flipHorizontal, boolean flipVertical,
                                        Rotation rotation, GPURenderedImage.ScaleType scaleType) {
        mDisplayPreset = new GPUBlitter.Preset(width, height, mWidth, mHeight, 0f,
                flipHorizontal, flipVertical, rotation, scaleType);
    }

    public void setEncoderSurfacePreset(int width, int height, float cropTop, boolean flipHorizontal,
                                        boolean flipVertical, Rotation rotation, GPURenderedImage.ScaleType scaleType) {
        mEncoderPreset = new GPUBlitter.Preset(width, height, mWidth, mHeight, cropTop,
                flipHorizontal, flipVertical, rotation, scaleType);
    }

    public void blitPreset(int texture, GPUBlitter.Preset preset) {
        mBlitter.blitFrame(texture, preset);
    }

    public void blitDisplaySurface(int texture) {
        if (mDisplayPreset != null) {
            mBlitter.blitFrame(texture, mDisplayPreset);
        }
    }

    public void blitEncoderSurface(int texture) {
        if (mEncoderPreset != null) {
            mBlitter.blitFrame(texture, mEncoderPreset);
        }
    }

    /** Clears the surface to black (and shows it, for a window surface); nothing for null. */
    public void requestClear(final EglSurfaceBase surface) {
        if (surface == null) {
            return;
        }
        submitTask(new RenderTask() {
            @Override
            public void task() {
                surface.makeCurrent();
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                if (surface instanceof WindowSurface) {
                    surface.swapBuffers();
                }
            }
        });
    }

    public void submitDrawTask(final boolean syncWithVideoProducer, final long timestamp) {
        if (!mStrictMode && mPendingDraws.get() > 0) {
            return;
        }
        mPendingDraws.incrementAndGet();
        submitTask(new RenderTask() {
            @Override
            public void task() {
                mPendingDraws.decrementAndGet();
                draw(syncWithVideoProducer, timestamp);
            }
        });
    }

    private void draw(boolean syncWithVideoProducer, long timestamp) {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.updateTexImage();
        } else if (mBitmap != null) {
            mSourceTexture = OpenGlUtils.loadTexture(mBitmap, mSourceTexture, false);
        } else {
            return;
        }
        if (mListener != null) {
            mListener.onPreDraw(timestamp);
        }
        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // A bitmap is a plain texture: the filters (made for the camera's external one) are not used.
        GPUImageFilter filter = mFilter != null && mBitmap == null ? mFilter : mSourceFilter;
        if (!filter.isInitialized()) {
            filter.init();
        }
        if (filter.getOutputWidth() != mWidth || filter.getOutputHeight() != mHeight) {
            filter.onOutputSizeChanged(mWidth, mHeight);
        }
        GlUtil.adjustImageScaling(mCubeBuffer, mTextureBuffer, mWidth, mHeight, mImageWidth, mImageHeight,
                0f, mRotation, mFlipHorizontal, mFlipVertical, mScaleType);
        filter.onDraw(mSourceTexture, mCubeBuffer, mTextureBuffer);
        if (mListener != null) {
            mListener.onFrameProcessed(syncWithVideoProducer, timestamp);
        }
    }

    /** Releases the source and the filters' programs; the thread ends after the tasks queued. */
    public void release() {
        releaseSource();
        if (mFilter != null) {
            mFilter.destroy();
        }
        mThread.shutdown();
    }

    private void newSurfaceTexture(SurfaceTexture.OnFrameAvailableListener listener) {
        releaseSource();
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mSourceTexture = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mSourceTexture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        mSurfaceTexture = new SurfaceTexture(mSourceTexture);
        mSurfaceTexture.setOnFrameAvailableListener(listener);
        mSourceFilter = new GPUImageConvertOESFilter();
    }

    private void releaseSource() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mSourceTexture != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{mSourceTexture}, 0);
            mSourceTexture = OpenGlUtils.NO_TEXTURE;
        }
        if (mSourceFilter != null) {
            mSourceFilter.destroy();
            mSourceFilter = null;
        }
        mBitmap = null;
    }

    private static FloatBuffer newFloatBuffer() {
        return BufferUtil.toFloatBuffer(ByteBuffer.allocateDirect(32));
    }
}
