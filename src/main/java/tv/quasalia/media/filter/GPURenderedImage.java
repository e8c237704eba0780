/*
 * Runs a GPU filter pipeline that takes frames from a camera, a bitmap or a video player, renders
 * them into an offscreen frame buffer, and then copies each processed frame to an on-screen
 * surface and, while recording, to a video encoder. All GL and EGL work is posted as tasks to the
 * renderer's thread through runOnRendererThread. setup() blocks the constructing thread until that
 * thread has built the EGL context and the surfaces. For each frame, the renderer's listener makes
 * the frame buffer current before drawing and calls drawRenderedTexture afterwards; that method
 * blits to the display first and then to either a hardware encoder's window surface or the
 * software encoder path. Size, flag and encoder fields are volatile because caller threads write
 * them and the renderer thread reads them.
 */
package tv.quasalia.media.filter;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import unnamed.Logger;

import tv.quasalia.media.broadcast.PacketProducer;
import tv.quasalia.media.encoder.SurfaceBasedEncoder;
import tv.quasalia.media.encoder.VideoEncoder;
import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.gles.EglCore;
import tv.quasalia.media.gles.EglSurfaceBase;
import tv.quasalia.media.gles.FrameBufferSurface;
import tv.quasalia.media.gles.OffscreenSurface;
import tv.quasalia.media.gles.WindowSurface;
import tv.quasalia.widget.gift.SpecialGiftPlayer;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.Rotation;

/**
 * Implements SurfaceHolder.Callback so that an attached SurfaceView's lifecycle creates and drops
 * the display window surface. Implements PacketProducer so that a broadcaster can start and stop
 * encoding and receive encoded packets.
 */
public class GPURenderedImage implements SurfaceHolder.Callback, PacketProducer {

    /**
     * w: GPU image internal width.<br>
     * h: GPU image internal height.<br>
     * @see #GPURenderedImage(int, int, boolean, boolean)
     */
    public GPURenderedImage(int w, int h) {
        this(w, h, false);
    }

    /**
     * w: GPU image internal width.<br>
     * h: GPU image internal height.<br>
     * @see #GPURenderedImage(int, int, boolean, boolean)
     */
    public GPURenderedImage(int w, int h, boolean livemode) {
        this(w, h, livemode, true);
    }

    /*
     * w: GPU image internal width.<br>
     * h: GPU image internal height.<br>
     * livemode: whether the encoder preset follows screen orientation changes while recording.<br>
     * recordable: whether the EGL context is created as recordable.
     */
    public GPURenderedImage(int w, int h, boolean livemode, boolean recordable) {
        // The renderer learns the frame-buffer size before setup() posts the task that allocates a
        // FrameBufferSurface of mWidth × mHeight.
        mWidth = w;
        mHeight = h;
        mRenderer.changeDimension(mWidth, mHeight);
        mLiveMode = livemode;
        mRecordable = recordable;
        // Blocks for up to about 5 seconds (100 polls of 50 ms) and throws a RuntimeException if
        // the renderer thread has not run the setup task by then.
        setup();
    }

    public void setupCamera(Camera camera, Rotation rotation, boolean noMirror, boolean flipHorizontal, SurfaceTexture.OnFrameAvailableListener listener) {
        mRenderer.setupSurfaceTexture(camera, listener);
        mRenderer.setRotationCamera(rotation, noMirror, flipHorizontal);
        // A mirrored camera (noMirror false) is treated as the front camera, which selects the
        // flip and rotation used for the encoder preset in live mode.
        mIsFrontCamera = !noMirror;
        mUseBitmap = false;
    }

    public void setBitmap(Bitmap bitmap, boolean flipHorizontal) {
        mRenderer.setupSurfaceTexture(bitmap, flipHorizontal);
        // No frame-available listener is passed for a bitmap, so surfaceCreated and surfaceChanged
        // request a redraw themselves when mUseBitmap is true.
        mUseBitmap = true;
    }

    public void setVideoPlayer(SpecialGiftPlayer specialGiftPlayer, SurfaceTexture.OnFrameAvailableListener listener) {
        mRenderer.setupSurfaceTexture(specialGiftPlayer, listener);
        mUseBitmap = false;
    }

    public void attachEncoderFactory(VideoEncoder.Factory encoderFactory) {
        mVideoEncoderFactory = encoderFactory;
        // Must be called before recording starts, because initEncoder dereferences the factory.
        // The surface capability read here decides between the hardware and software paths in
        // every later encoder call.
        mSurfaceCapable = mVideoEncoderFactory.isSurfaceCapable();
    }

    /**
     * Runs on the renderer thread (posted by onStartRecording) because it touches GL state and
     * mEglCore. Example: with a maximum of 30 and a display estimate of 12, desiredFrameRate stays
     * 12 and the maximum drops to min(30, max(12, 24)) = 24. With an estimate of 40,
     * desiredFrameRate becomes 30 and the maximum stays 30. An estimate of 0 means no display
     * frames have been counted yet, so the maximum is used.
     */
    public void initEncoder() {
        releaseEncoder();

        int desiredFrameRate = mFrameRateEstimator.getEstimatedFrameRate();
        if (desiredFrameRate == 0 || desiredFrameRate >= mEncoderMaxFrameRate) {
            desiredFrameRate = mEncoderMaxFrameRate;
        }

        if (desiredFrameRate < 4) desiredFrameRate = 4;
        // This lowers the stored maximum for good, so later sessions start from the reduced value
        // and not from what setEncoderMaxFrameRate set.
        mEncoderMaxFrameRate = Math.min(mEncoderMaxFrameRate, Math.max(desiredFrameRate, 24));

        // These are the non-live defaults. Portrait uses NORMAL with both flips set, and landscape
        // uses ROTATION_270 with no flips.
        Rotation cameraRotation = mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT
                ? Rotation.NORMAL : Rotation.ROTATION_270;
        final boolean flipHorizontal = mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT;
        final boolean flipVertical = mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT;

        // The factory returned by setFrameRate replaces the stored one, so the rate is carried
        // into later create() calls as well.
        mVideoEncoderFactory = mVideoEncoderFactory.setFrameRate(desiredFrameRate);
        mVideoEncoder = mVideoEncoderFactory.create();
        mVideoEncoder.setPacketCallback(mPacketCallback);

        if (mSurfaceCapable) {
            // In live mode the front camera is given a horizontal flip opposite to the vertical
            // one. Portrait gives ROTATION_90 with a vertical flip only, and landscape gives
            // NORMAL with a horizontal flip only. The back camera gets no flips, with ROTATION_270
            // in portrait.
            if (mLiveMode) {
                if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    cameraRotation = Rotation.ROTATION_90;
                } else {
                    cameraRotation = Rotation.NORMAL;
                }
                if (mIsFrontCamera) {
                    mRenderer.setEncoderSurfacePreset(mOutputWidth, mOutputHeight, mCropTop,
                            !flipHorizontal, flipVertical, cameraRotation, mScaleType);
                } else {
                    if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        cameraRotation = Rotation.ROTATION_270;
                    } else {
                        cameraRotation = Rotation.NORMAL;
                    }
                    mRenderer.setEncoderSurfacePreset(mOutputWidth, mOutputHeight, mCropTop,
                            false, false, cameraRotation, mScaleType);
                }
                try {
                    ((SurfaceBasedEncoder) mVideoEncoder).setup(mEglCore, mOutputWidth, mOutputHeight);
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseEncoder();
                    return;
                }
            } else {
                mRenderer.setEncoderSurfacePreset(mOutputWidth, mOutputHeight, mCropTop,
                        false, false, cameraRotation, mScaleType);
                try {
                    ((SurfaceBasedEncoder) mVideoEncoder).setup(mEglCore, mOutputWidth, mOutputHeight);
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseEncoder();
                    return;
                }
            }
            mEncoderSurface = ((SurfaceBasedEncoder) mVideoEncoder).getEncoderSurface();
            mCurrentSurface = mEncoderSurface;
            GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        } else {
            mRenderer.setEncoderSurfacePreset(mOutputWidth, mOutputHeight, mCropTop,
                    !flipHorizontal, flipVertical, cameraRotation, mScaleType);
            if (mSoftwareEncoderSurface != null) {
                mSoftwareEncoderSurface.releaseEglSurface();
            }
            // The software path always renders into a fixed 480 × 480 frame buffer, whatever
            // mOutputWidth and mOutputHeight hold. Any earlier one is released first.
            mSoftwareEncoderSurface = new FrameBufferSurface(mEglCore, 480, 480);
        }

        if (mFrameBufferSurface != null) {
            // Mipmaps are built only for 480 × 480 output. Example for a 720 × 1280 frame with
            // CENTER_INSIDE: the width 720*480/1280 = 270 is raised to the floor 360, and the
            // height 480 is raised to 640, giving 360 × 640. Other scale types start from a width
            // of 480, so the result is 480 × 640.
            if (mOutputWidth == 480 && mOutputHeight == 480) {
                int mipmapTextureWidth = mScaleType == ScaleType.CENTER_INSIDE ? (mWidth * 480 / mHeight) : 480;
                if (mipmapTextureWidth < mWidth / 2) mipmapTextureWidth = mWidth / 2;
                int mipmapTextureHeight = 480;
                if (mipmapTextureHeight < mHeight / 2) mipmapTextureHeight = mHeight / 2;
                mFrameBufferSurface.generateMipMap(mipmapTextureWidth, mipmapTextureHeight);
            }
        }
    }

    /**
     * Only registers the holder callback. The display window surface itself is built later in
     * surfaceCreated, and surfaceChanged overwrites the width and height stored here.
     */
    public void setSurfaceView(SurfaceView view, int width, int height) {
        mDisplayView = view;
        mDisplayWidth = width;
        mDisplayHeight = height;
        mDisplayView.getHolder().addCallback(this);
    }

    /**
     * An alternative to the SurfaceView path that wraps a SurfaceTexture. It builds the
     * WindowSurface on the calling thread rather than through a posted task.
     */
    public void setDisplaySurface(SurfaceTexture surfaceTexture, int width, int height) {
        if (mDisplaySurface != null) {
            mDisplaySurface.release();
            mDisplaySurface = null;
        }

        mDisplaySurface = new WindowSurface(mEglCore, surfaceTexture, false);
        updateDisplayPreset(width, height);
        mSurfaceCreated = true;        
    }

    public void updateDisplayPreset(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;

        // A landscape display (width > height) uses ROTATION_180 and any other uses ROTATION_270,
        // always with a vertical flip and center-crop.
        Rotation cameraRotation = mDisplayWidth > mDisplayHeight ? Rotation.ROTATION_180 : Rotation.ROTATION_270;
        mRenderer.setDisplaySurfacePreset(mDisplayWidth, mDisplayHeight, false, true, cameraRotation, ScaleType.CENTER_CROP);

        mSurfaceCreated = true;
    }

    public void setEncoderMaxFrameRate(int framerate) {
        // This is also the throttle ceiling in drawRenderedTexture, and initEncoder may lower it.
        mEncoderMaxFrameRate = framerate;
    }

    public void setFilter(final GPUImageFilter filter) {
        // Posted so that the filter change happens on the thread that owns the GL context.
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                mRenderer.setFilter(filter);
            }
        });
    }

    public void requestRender(boolean syncWithVideoProducer, long timestamp) {
        // Draw requests are dropped as soon as release() begins, before the release task has run.
        // The flag passed here reaches drawRenderedTexture as its enqueue argument through the
        // listener.
        if (mReleased || mReleasing || mRenderer == null) {
            Logger.log("renderer is null");
            return;
        }
        mRenderer.submitDrawTask(syncWithVideoProducer, timestamp);
    }

    public void requestClear() {
        // Hands both the frame-buffer surface and the display surface to the renderer to be
        // cleared.
        mRenderer.requestClear(mFrameBufferSurface);
        mRenderer.requestClear(mDisplaySurface);
    }

    public void setup() {
        long taskId = runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                // The recordable flag becomes EGL core flag 1. A 1×1 offscreen surface is made
                // current so that GL calls have a target before any window or encoder surface
                // exists.
                mEglCore = EglCore.newEglCore(null, mRecordable ? 1 : 0);
                mDummySurface = new OffscreenSurface(mEglCore, 1, 1);
                mDummySurface.makeCurrent();

                mCurrentSurface = mDummySurface;
                mFrameBufferSurface = new FrameBufferSurface(mEglCore, mWidth, mHeight);

                mRenderer.initRenderer();

                mRenderer.setListener(new GPURenderer.Listener() {

                    @Override
                    public void onPreDraw(long timestamp) {
                        // Only positive timestamps are recorded. Redraws requested with 0, such as
                        // bitmap refreshes, keep the previous value.
                        if (timestamp > 0L) mLastRenderedTimeStamp = timestamp;
                        mFrameBufferSurface.makeCurrent();
                        mCurrentSurface = mFrameBufferSurface;
                    }

                    @Override
                    public void onFrameProcessed(boolean syncWithVideoProducer, long timestamp) {
                        drawRenderedTexture(syncWithVideoProducer, timestamp);
                        if (mCallback != null) mCallback.onFrameDrawed();
                    }
                });

                mRenderer.setScaleType(ScaleType.CENTER_CROP);
                // The estimator exists only after this task has run, which is why the constructor
                // waits before any surface callback or initEncoder can use it.
                mFrameRateEstimator = new FPSCounter();
            }
        });
        int c = 0;
        // Polls the id of the last completed renderer task until it reaches this setup task's id.
        while (c < 100 && mRenderer.mLastSubmittedId < taskId) { // Wait for the setup task to finish on the renderer thread.
            c++;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (taskId > mRenderer.mLastSubmittedId) {
            Logger.log("GPURenderedImage setup failed: Timeout when waiting task to finish");
            throw new RuntimeException();
        }
    }

    /* SurfaceHolder.Callback interface */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The previous display surface is released before the new one is built. The display frame
        // counter is then restarted, so initEncoder's rate estimate reflects frames drawn to this
        // surface.
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                if (mDisplaySurface != null) {
                    mDisplaySurface.release();
                    mDisplaySurface = null;
                }

                mRenderer.setDisplaySurfacePreset(mDisplayWidth, mDisplayHeight, false, false, Rotation.NORMAL, ScaleType.CENTER_INSIDE);
                mDisplaySurface = new WindowSurface(mEglCore, mDisplayView, false);

                mSurfaceCreated = true;

                mFrameRateEstimator.reset();
                mFrameRateEstimator.startCounting();
                if (mUseBitmap) requestRender(false, 0L);
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The new size is stored on the caller thread before the task is posted, so the task reads
        // the updated values.
        mDisplayWidth = width;
        mDisplayHeight = height;
        Logger.log("display width height " + mDisplayWidth + " " + mDisplayHeight);
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                mRenderer.setDisplaySurfacePreset(mDisplayWidth, mDisplayHeight, false, false, Rotation.NORMAL, ScaleType.CENTER_INSIDE);
                if (mUseBitmap) requestRender(false, 0L);
            }
        });
    }

    public void updateDisplayRenderPreset() {
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                // Reapplies the current display size with the same center-inside preset that the
                // surface callbacks use.
                mRenderer.setDisplaySurfacePreset(mDisplayWidth, mDisplayHeight, false, false, Rotation.NORMAL, ScaleType.CENTER_INSIDE);
            }
        });
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared at once on the caller thread so that drawRenderedTexture stops drawing to the
        // display before the posted task releases the surface.
        mSurfaceCreated = false;
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                mFrameRateEstimator.reset();
                if (mDisplaySurface != null) {
                    mDisplaySurface.release();
                    mDisplaySurface = null;
                }
            }
        });
    }

    public void updateImageSize(final int width, final int height) {
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                if (mRenderer != null) {
                    // Posted so the size change is applied in order with pending draws on the
                    // renderer thread.
                    mRenderer.updateImageSize(width, height);
                }
            }
        });
    }

    public void setScaleType(ScaleType scaleType, float cropPercentTop) {
        // Takes effect only when encoder presets are next applied, in initEncoder or
        // updateScreenOrientation. CENTER_INSIDE also changes the mipmap width there.
        mScaleType = scaleType;
        mCropTop = cropPercentTop;
    }

    public void updateRotation(Rotation rotation, boolean noFlip, boolean flipHorizontal) {
        // Called directly on the caller's thread, unlike the posted filter and size updates.
        mRenderer.setRotationCamera(rotation, noFlip, flipHorizontal);
    }

    public void setStrictMode(boolean isStrictMode) {
        mRenderer.setStrictMode(isStrictMode);
    }

    /* PacketProducer interface */
    @Override
    public void start() {
        onStartRecording();
    }

    @Override
    public void stop() {
        // onStopRecording only posts a task. The hardware path then polls isFinishedEncoding up to
        // 1001 times at 5 ms (about 5 seconds) and releases the encoder either way. A software
        // encoder is kept so that getEncodedVideo can still read its packets.
        onStopRecording(true);
        if (mVideoEncoder != null) {
            if (mSurfaceCapable) {
                int c = 0;
                while (!((SurfaceBasedEncoder) mVideoEncoder).isFinishedEncoding() && c <= 1000) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    c++;
                }
                ((SurfaceBasedEncoder) mVideoEncoder).releaseResource();
                mEncoderSurface = null;
                mVideoEncoder = null;
            }
        }
    }

    @Override
    public void setPacketCallback(PacketProducer.PacketCallback packetCallback) {
        // Must be set before start(), because initEncoder passes the callback to each new encoder.
        mPacketCallback = packetCallback;
    }

    public long getLastRenderedTimeStamp() {
        // Written on the renderer thread in onPreDraw and read from any thread.
        return mLastRenderedTimeStamp;
    }

    /**
     * Runs on the renderer thread after each filtered frame. It detaches the frame buffer, blits
     * to the display, and then, when enqueue is set and recording is on, blits to the encoder.
     */
    public void drawRenderedTexture(boolean enqueue, long timestamp) {
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        mFrameRateEstimator.incrementFrameCount();

        // Detach the frame buffer surface before drawing to the other surfaces.
        if (mCurrentSurface == mFrameBufferSurface) {
            mFrameBufferSurface.makeUncurrent();
            mCurrentSurface = null;
        }

        if (mDisplaySurface != null && mSurfaceCreated && mRenderToDisplay) {
            mDisplaySurface.makeCurrent();
            mCurrentSurface = mDisplaySurface;
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT |
                    GLES20.GL_DEPTH_BUFFER_BIT);
            // The viewport is sized to the internal image (mWidth × mHeight), not the display
            // size.
            GLES20.glViewport(0, 0, mWidth, mHeight);
            if (mCustomDisplayPreset != null) {
                mRenderer.blitPreset(mFrameBufferSurface.getTexture(), mCustomDisplayPreset);
            } else {
                mRenderer.blitDisplaySurface(mFrameBufferSurface.getTexture());
            }

            if (mExtraDrawTask != null) {
                // Standard alpha blending is enabled only for the display overlay and disabled
                // again, so the next blits overwrite the target.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                mExtraDrawTask.drawDisplayExtra(mEglCore, mDisplaySurface);
                GLES20.glDisable(GLES20.GL_BLEND);
            }

            mDisplaySurface.swapBuffers();
        }

        if (mVideoEncoder != null && enqueue && mIsRecording) {
            // The counter is still null until the onStartRecording task has run, so frames before
            // that are not encoded.
            if (mEncoderFrameRateCounter == null) {
                return;
            }
            int estimate = mEncoderFrameRateCounter.getEstimatedFrameRate();
            // Drops frames once the encoded rate goes above the maximum. Example with a maximum of
            // 24: 23 frames in 1000 ms estimate 23 + 1 = 24 and the frame is encoded; 24 frames
            // estimate 25 and it is dropped.
            if (estimate > mEncoderMaxFrameRate) {
                return;
            }

            // Both encoder branches blit from the mipmap texture, so it is refreshed from the
            // current frame buffer first.
            mFrameBufferSurface.updateMipMap();

            if (mEncoderSurface == null || !mSurfaceCapable) { // software encoder
                // generate CPU frame for software encoder
                mSoftwareEncoderSurface.makeCurrent();
                mRenderer.blitEncoderSurface(mFrameBufferSurface.getMipmapTexture());
                if (mExtraDrawTask != null) mExtraDrawTask.drawEncoderExtra();
                // The frame handed to the software encoder is read from the main frame-buffer
                // surface and stamped with the caller's timestamp.
                VideoFrame frame = mFrameBufferSurface.getVideoFrame(timestamp);
                mVideoEncoder.add(frame);
                mSoftwareEncoderSurface.makeUncurrent();
            } else {
                mEncoderSurface.makeCurrent();
                mCurrentSurface = mEncoderSurface;

                mRenderer.blitEncoderSurface(mFrameBufferSurface.getMipmapTexture());
                if (mExtraDrawTask != null) {
                    mExtraDrawTask.drawEncoderExtra();
                }

                ((SurfaceBasedEncoder) mVideoEncoder).startDequeueThread(10000);
                ((SurfaceBasedEncoder) mVideoEncoder).encodeCurrentSurface(timestamp);
            }

            // Only frames actually passed to the encoder are counted, so the throttle measures the
            // encoded rate rather than the display rate.
            mEncoderFrameRateCounter.incrementFrameCount();
        }
    }

    /**
     * Returns -1 once release has completed. Otherwise it returns the renderer's task id, which
     * setup compares with mLastSubmittedId. mReleasing does not block submission, so tasks posted
     * during release still queue.
     */
    public long runOnRendererThread(final Runnable runnable) {
        if (mReleased || mRenderer == null) {
            return -1L;
        }
        return mRenderer.submitTask(mRenderer.new RenderTask() {
            @Override
            public void task() {
                runnable.run();
            }
        });
    }

    public void onStartRecording() {
        // Set on the caller thread at once, while the encoder itself is built later inside the
        // posted task.
        mIsRecording = true;
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                initEncoder();
                if (mVideoEncoder != null && mVideoEncoder instanceof SurfaceBasedEncoder) {
                    ((SurfaceBasedEncoder) mVideoEncoder).startDequeueThread(0);
                }
                // Created after initEncoder, so the throttle counts only from the point the
                // encoder exists.
                mEncoderFrameRateCounter = new FPSCounter();
                mEncoderFrameRateCounter.startCounting();
            }
        });
    }

    public void onStopRecording(boolean asyncFinish) {
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                // Cleared inside the task, so draw tasks queued before this one still encode.
                // Surface-based encoders get finishEncoding and the others get setFinished.
                mIsRecording = false;
                if (mVideoEncoder != null) {
                    if (mVideoEncoder instanceof SurfaceBasedEncoder) {
                        mVideoEncoder.finishEncoding();
                    } else {
                        mVideoEncoder.setFinished();
                    }
                }
                if (mEncoderFrameRateCounter != null) {
                    mEncoderFrameRateCounter.reset();
                }
            }
        });
    }

    public void release() {
        // Blocks requestRender immediately, while teardown waits its turn on the renderer thread.
        mReleasing = true;
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                if (mDisplaySurface != null) {
                    mDisplaySurface.release();
                    mDisplaySurface = null;
                }

                if (mFrameBufferSurface != null) {
                    mFrameBufferSurface.releaseEglSurface();
                }
                releaseEncoder();
                mRenderer.release();
                // The EGL core is released last because every surface released above was created
                // from it. Setting mReleased then makes runOnRendererThread refuse new tasks.
                mEglCore.release();
                mReleased = true;
            }
        });
    }

    /**
     * The encoder's window surface is released before the encoder is destroyed. The software
     * frame-buffer surface is not touched here.
     */
    private void releaseEncoder() {
        if (mVideoEncoder != null) {
            if (mSurfaceCapable && mEncoderSurface != null) {
                mEncoderSurface.release();
                mEncoderSurface = null;
            }
            mVideoEncoder.destroy();
        }
        mVideoEncoder = null;
    }

    /**
     * Returns null when no encoder exists, for example after stop() has cleared a hardware
     * encoder. The hardware branch waits up to about 5 seconds for encoding to finish before
     * reading the packet list and releasing the encoder.
     */
    public VideoPacketList getEncodedVideo() {
        VideoPacketList videoPacketList = null;
        if (mVideoEncoder != null) {
            if (mSurfaceCapable) { // HW encoder
                int c = 0;
                while (!((SurfaceBasedEncoder) mVideoEncoder).isFinishedEncoding() && c <= 1000) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    c++;
                }
                videoPacketList = ((SurfaceBasedEncoder) mVideoEncoder).getVideoPacketList();
                ((SurfaceBasedEncoder) mVideoEncoder).releaseResource();
            } else { // software encoder
                videoPacketList = mVideoEncoder.getPacketList();
            }
        }
        return videoPacketList;
    }

    public void updateScreenOrientation(int orientation) {
        // Always stored for the next initEncoder. During live recording, the encoder preset is
        // also reapplied at once, with the same choices as initEncoder's live branch.
        mCurrentOrientation = orientation;
        if (mIsRecording && mLiveMode) {
            runOnRendererThread(new Runnable() {
                @Override
                public void run() {
                    Rotation cameraRotation;
                    if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        cameraRotation = Rotation.ROTATION_90;
                    } else {
                        cameraRotation = Rotation.NORMAL;
                    }

                    final boolean flipHorizontal =
                            mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT;
                    final boolean flipVertical =
                            mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT;

                    if (mIsFrontCamera) {
                        mRenderer.setEncoderSurfacePreset(mOutputWidth, mOutputHeight, mCropTop, !flipHorizontal, flipVertical, cameraRotation, mScaleType);
                    } else {
                        if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                            cameraRotation = Rotation.ROTATION_270;
                        } else {
                            cameraRotation = Rotation.NORMAL;
                        }
                        mRenderer.setEncoderSurfacePreset(mOutputWidth, mOutputHeight, mCropTop, false, false, cameraRotation, mScaleType);
                    }
                    if (mVideoEncoder instanceof SurfaceBasedEncoder) {
                        // The surface encoder is set up again at the current output size. A
                        // failure is only printed, and the existing encoder is kept.
                        try {
                            ((SurfaceBasedEncoder) mVideoEncoder).setup(mEglCore, mOutputWidth, mOutputHeight);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public void updateOutputDimension(int width, int height) {
        // Read by initEncoder. A size of 480 × 480 enables the mipmap path.
        mOutputWidth = width;
        mOutputHeight = height;
    }

    public void updateDimension(int width, int height) {
        mWidth = width;
        mHeight = height;
        // The renderer dimension changes on the caller thread, while the frame buffer is rebuilt
        // later in a posted task.
        mRenderer.changeDimension(mWidth, mHeight);
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                if (mFrameBufferSurface != null) {
                    mFrameBufferSurface.releaseEglSurface();
                }
                mFrameBufferSurface = new FrameBufferSurface(mEglCore, mWidth, mHeight);
            }
        });
    }

    public void setRenderToDisplay(boolean renderTo) {
        // When false, the display blit is skipped but encoding continues.
        mRenderToDisplay = renderTo;
    }

    public void setCallback(final Callback callback) {
        // Assigned on the renderer thread, which is the thread that reads it in onFrameProcessed.
        runOnRendererThread(new Runnable() {
            @Override
            public void run() {
                mCallback = callback;
            }
        });
    }

    public void setExtraDraw(ExtraDraw extraDraw) {
        mExtraDrawTask = extraDraw;
    }

    public void setDisplayPreset(GPUBlitter.Preset preset) {
        // When set, this preset replaces the default display blit in drawRenderedTexture.
        mCustomDisplayPreset = preset;
    }

    /**
     * Volatile because public setters write these fields on caller threads while renderer tasks
     * read them.
     */
    private volatile int mWidth, mHeight;
    private volatile int mDisplayWidth, mDisplayHeight;

    private WindowSurface mDisplaySurface;
    /**
     * Tracks which EGL surface this class last made current, so drawRenderedTexture knows whether
     * to detach the frame buffer.
     */
    private volatile EglSurfaceBase mCurrentSurface;

    private volatile SurfaceView mDisplayView;
    private EglCore mEglCore;

    private volatile PacketProducer.PacketCallback mPacketCallback;
    private volatile VideoEncoder.Factory mVideoEncoderFactory;
    private volatile VideoEncoder mVideoEncoder;
    private WindowSurface mEncoderSurface;
    private FrameBufferSurface mSoftwareEncoderSurface;
    private OffscreenSurface mDummySurface;

    private FrameBufferSurface mFrameBufferSurface;

    private volatile boolean mSurfaceCreated;
    private volatile boolean mIsRecording;
    private volatile boolean mIsFrontCamera;
    private volatile boolean mUseBitmap;
    private volatile boolean mLiveMode;
    private volatile boolean mSurfaceCapable;
    private volatile ScaleType mScaleType = ScaleType.CENTER_TOP;
    /**
     * The default 480 × 480 output takes the mipmap-generation path in initEncoder.
     */
    private volatile int mOutputWidth = 480, mOutputHeight = 480;
    /**
     * Ceiling for both the initial encoder frame rate and the per-frame throttle.
     */
    private volatile int mEncoderMaxFrameRate = 30;
    private volatile float mCropTop;
    private volatile boolean mRenderToDisplay = true;
    private volatile int mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
    private volatile long mLastRenderedTimeStamp;

    private ExtraDraw mExtraDrawTask;

    private final GPURenderer mRenderer = new GPURenderer();

    private FPSCounter mFrameRateEstimator;
    private FPSCounter mEncoderFrameRateCounter;

    /**
     * Measures the average rate since startCounting, not a sliding window. Example: 30 frames over
     * 1500 ms give 30*1000/1500 + 1 = 21. It returns 0 before counting starts or before any frame
     * has been counted.
     */
    private class FPSCounter {
        long mStartTime;
        int mFrameCount;
        boolean mIsStarted;

        /**
         * Stops counting as well as zeroing, so startCounting must be called again, as
         * surfaceCreated does.
         */
        public void reset() {
            mFrameCount = 0;
            mStartTime = 0;
            mIsStarted = false;
        }

        public void startCounting() {
            // Repeated calls while counting keep the original start time.
            if (mIsStarted) return;

            mIsStarted = true;
            mStartTime = System.nanoTime();
        }

        public void incrementFrameCount() {
            if (mIsStarted) {
                mFrameCount++;
            }
        }

        public int getEstimatedFrameRate() {
            if (mIsStarted && mFrameCount != 0 && mStartTime != 0) {
                long offset = (System.nanoTime() - mStartTime) / 1000000L; // ns to ms
                return (int) (mFrameCount * 1000 / offset + 1);
            }
            return 0;
        }
    }

    public enum ScaleType {
        CENTER_INSIDE, CENTER_CROP, CENTER_TOP, FIT_XY, CUSTOM_CROP
    }

    private boolean mReleasing;
    private boolean mReleased;

    private boolean mRecordable;
    private Callback mCallback;

    private GPUBlitter.Preset mCustomDisplayPreset;

    /**
     * Invoked on the renderer thread after each processed frame has been drawn.
     */
    public interface Callback {
        void onFrameDrawed();
    }

    /**
     * The display overlay is drawn with alpha blending enabled. The encoder overlay is drawn right
     * after the encoder blit, without blending turned on by this class.
     */
    public interface ExtraDraw {
        void drawDisplayExtra(EglCore eglCore, WindowSurface displaySurface);

        void drawEncoderExtra();
    }
}
