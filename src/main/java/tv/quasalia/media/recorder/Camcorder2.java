/*
 * Drives an android.hardware.Camera for preview and recording by posting every camera operation as
 * a task onto one HandlerThread, so opens, switches, parameter changes and releases run in the
 * order they were requested. Opening picks a preview size near the preferred one, an fps range
 * capped by maxFrameRate, NV21 format, and continuous video focus and stabilization where
 * supported. setGpuImage hands the open camera to a GPURenderedImage whose frame listener calls
 * onGotFrame. That method requests a render and, while the volatile recording flag is set,
 * timestamps each frame from the first recorded one. Most tasks that touch the camera also lock on
 * this instance.
 */
package tv.quasalia.media.recorder;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import unnamed.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.Rotation;

import junit.framework.Assert;

import org.apache.commons.lang3.ObjectUtils;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.filter.GPURenderedImage;

/**
 * カメラ信号を録画用にしたり録画用にしたりする
 */
public class Camcorder2 {

    public static final int PREFERRED_WIDTH = 1280;
    public static final int PREFERRED_HEIGHT = 720;

    /**
     * Frames per second; the camera reports fps ranges scaled by 1000, so 30 is compared as 30000.
     * It is read each time a camera is opened.
     */
    public static int maxFrameRate = 30;

    private Camera mCamera;
    private int mCameraId;
    private int mDisplayRotation;
    private Camera.Size mPreviewSize;

    private int mPreferredWidth, mPreferredHeight;

    private boolean mLandscapeDevice;

    // setCameraDisplayOrientationを行った後にカメラの回転量を入れます
    private int mOrientation = 0;

    private long mBaseTimestamp = 0;

    /**
     * Set and cleared by tasks on the handler thread and read by onGotFrame on the GL thread,
     * hence volatile.
     */
    private volatile boolean mIsRecordingStarted = false;

    private GPURenderedImage mGpuImage;

    public interface Callback {
        void onGotFrame(long pts);
        void onStarted();
        void onFinishRecording(boolean cancel);
    }
    private Callback mCallback;

    public void setCallback(Callback cb) {
        mCallback = cb;
    }

    /**
     * -1 means no recorded frame yet; the first frame after recording starts stores
     * System.nanoTime here, and later frames are timed from it.
     */
    private volatile long mStarttime = -1;

    private Camera.CameraInfo mCameraInfo;

    /**
     * Starts itself in its constructor so that the Handler can be bound to its looper at once; the
     * first task it runs raises its priority.
     */
    private class CameraHandlerThread extends HandlerThread {
        private Handler mHandler = null;

        public CameraHandlerThread() {
            super("CamcorderThread");

            start();

            mHandler = new Handler(getLooper());
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE);
                }
            });
        }

        public Handler getHandler() {
            return mHandler;
        }
    }

    /**
     * Created together with the object, so tasks can be posted before openCamera; close sets it to
     * null, and addTask makes a new one on demand.
     */
    private CameraHandlerThread mThread = new CameraHandlerThread();


    public Camcorder2(int cameraId, int displayRotation, int preferredWidth, int preferredHeight, boolean landscapeDevice) {

        mCameraId = cameraId;

        mDisplayRotation = displayRotation;

        // Cached here and refreshed only when switchCamera changes the id.
        mCameraInfo = getCameraInfo(mCameraId);

        mPreferredWidth = preferredWidth;
        mPreferredHeight = preferredHeight;

        mLandscapeDevice = landscapeDevice;
    }


    /**
     * Makes up to 11 open attempts with a 300 ms pause between them, about 3 seconds of waiting at
     * most, and stops as soon as a camera is held; after the last failure mCamera stays null.
     */
    public void openCamera() {

        addTask(new Runnable() {
                @Override
                public void run() {
                    // openはnullでも返すし、release後すぐにopenしない例もある

                    int failCount = 0;

                    do {
                        openCameraInThisThread();
                        failCount++;

                        if (mCamera != null || failCount > 10) {
                            break;
                        }

                        // 完全に閉じ切らないうちに開いてるのかも
                        // 一定回数ループ
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }

                    } while (failCount <= 10);
                }
            });

    }

    /**
     * Needs at least two cameras. The id flips between the values of CAMERA_FACING_BACK and
     * CAMERA_FACING_FRONT, and any other id becomes the back value. Inside this task, closeCamera
     * and openCamera only post further tasks, which run afterwards in order: stop recording, stop
     * preview, release, open the new id, then attach the GPU image again. Tasks queued before the
     * switch are dropped by closeCamera.
     */
    public void switchCamera() {
        addTask(new Runnable() {
            @Override
            public void run() {
                if (Camera.getNumberOfCameras() < 2) {
                    return;
                }

                closeCamera();

                if (mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } else {
                    mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                }

                mCameraInfo = getCameraInfo(mCameraId);

                openCamera();

                if (mGpuImage != null) {
                    setGpuImage(mGpuImage);
                }
            }
        });
    }
    /**
     * Relies on an earlier open to set mCamera and mOrientation; posting this task after
     * openCamera on the same thread keeps that order.
     */
    public void setGpuImage(final GPURenderedImage gpuImage) {

        addTask(new Runnable() {
            @Override
            public void run() {
                // 変換しておかないと輝度補正がおかしい
                Rotation rotation = Rotation.NORMAL;
                // Any angle other than these four keeps NORMAL.
                switch (mOrientation) {
                    case 0:
                        rotation = Rotation.NORMAL;
                        break;
                    case 90:
                        rotation = Rotation.ROTATION_90;
                        break;
                    case 180:
                        rotation = Rotation.ROTATION_180;
                        break;
                    case 270:
                        rotation = Rotation.ROTATION_270;
                        break;
                }
                Logger.debug("rotation " + rotation.name());

                mGpuImage = gpuImage;
                // Both flags depend only on facing and device shape: the first is false only for a
                // front camera on a non-landscape device, and the second is true only for a front
                // camera on a landscape device.
                gpuImage.setupCamera(mCamera,
                        rotation,
                        mCameraInfo.facing != Camera.CameraInfo.CAMERA_FACING_FRONT || mLandscapeDevice,
                        mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && mLandscapeDevice,
                        new SurfaceTexture.OnFrameAvailableListener() {
                        @Override
                            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                            // GL thread
                            onGotFrame();
                        }
                    });

                // Skipped when no open has chosen a preview size yet.
                if (mPreviewSize != null) {
                    gpuImage.updateImageSize(mPreviewSize.width, mPreviewSize.height);
                }
            }
        });
    }

    private Camera.CameraInfo getCameraInfo(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info;
    }


    /**
     * A camera that is already held is kept, and this call returns without opening again.
     */
    private synchronized void openCameraInThisThread() {

        // permit failed close -> double calls open

        if (mCamera != null) {
            return;
        }

        try {
            Logger.debug("Opening camera " + mCameraId);

            mCamera = Camera.open(mCameraId);

            // The camera's own display orientation is forced to 0; the computed angle is kept in
            // mOrientation and applied through the GPU image instead.
            int orientation = getCameraDisplayOrientation(mCameraInfo, mDisplayRotation);

            mOrientation = orientation;

            mCamera.setDisplayOrientation(0);

            // Can throw, including when no preview size is accepted; the catch below then releases
            // the camera, so the retry loop in openCamera starts afresh.
            setInitialParameters();

            Logger.debug("Preview size : width = %d px, height = %d px", mPreviewSize.width, mPreviewSize.height);

        } catch (RuntimeException ex) {

            Logger.exception(ex, null);

            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }

            return;
        }

        Assert.assertNotNull(mCamera);

    }

    /**
     * Converts the Surface rotation constant to degrees and subtracts the sensor orientation
     * modulo 360: display 90 with camera 270 gives (90 - 270 + 360) % 360 = 180, and display 0
     * with camera 90 gives 270. An unknown rotation counts as 0.
     */
    private static int getCameraDisplayOrientation(Camera.CameraInfo cameraInfo, int windowRotation) {

        int degrees = 0;

        switch (windowRotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int orientation = (degrees - cameraInfo.orientation + 360) % 360;

        Logger.debug("setCameraDisplayOrientation: display %d, camera %d, result %d", degrees, cameraInfo.orientation, orientation);

        return orientation;
    }


    private synchronized void setInitialParameters() {

        // The preview size is committed first through trial setParameters calls; the parameters
        // fetched next already carry it, and everything else is applied in one final call.
        mPreviewSize = setPreferredPreviewSize();

        Camera.Parameters parameters = mCamera.getParameters();

        setOptimumFrameRate(parameters);

        parameters.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
        parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

        // TODO: setPictureSize PictureSize and PreviewSize should have the same aspect ratio.

        // YV12は動画サイズにパッドが必要と書いてある
        parameters.setPreviewFormat(ImageFormat.NV21);

        setFocusContinuous(parameters);

        setVideoStabilization(parameters);

        mCamera.setParameters(parameters);
    }

    /**
     * Splits the supported sizes into those at least the preferred width and height and the rest.
     * It tries the smallest-area large size first, then the largest-area small ones. With 1280x720
     * preferred and sizes 1920x1080, 1280x720, 960x540 and 640x480, the order is 1280x720,
     * 1920x1080, 960x540, 640x480. Each rejected size is removed before the next try, and it
     * throws once none is left.
     */
    private synchronized Camera.Size setPreferredPreviewSize() {
        Camera.Parameters parameters = mCamera.getParameters();

        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        List<Camera.Size> oversizes = new ArrayList<Camera.Size>();
        List<Camera.Size> undersizes = new ArrayList<Camera.Size>();

        for (Camera.Size size : sizes) {
            Logger.debug("preview sizes " + size.width + " " + size.height);

            if (size.width >= mPreferredWidth && size.height >= mPreferredHeight) {
                oversizes.add(size);
            } else {
                undersizes.add(size);
            }

        }

        Comparator<Camera.Size> comparator = new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                int lArea = lhs.width * lhs.height;
                int rArea = rhs.width * rhs.height;

                return ObjectUtils.compare(Integer.valueOf(lArea), Integer.valueOf(rArea));
            }
        };

        Camera.Size trySize;

        do {
            if (!oversizes.isEmpty()) {
                trySize = Collections.min(oversizes, comparator);
                oversizes.remove(trySize);
            } else if (!undersizes.isEmpty()) {
                trySize = Collections.max(undersizes, comparator);
                undersizes.remove(trySize);
            } else {
                throw new RuntimeException("All preview sizes are invalid");
            }

        } while (!tryPreviewSize(parameters, trySize));

        return trySize;
    }

    /**
     * A size the driver refuses makes setParameters throw a RuntimeException, which is reported as
     * false; the same parameters object is reused, and its preview size is overwritten on the next
     * try.
     */
    private boolean tryPreviewSize(Camera.Parameters parameters, Camera.Size trySize) {
        parameters.setPreviewSize(trySize.width, trySize.height);

        try {
            mCamera.setParameters(parameters);
        } catch (RuntimeException ex) {
            return false;
        }

        return true;
    }

    /**
     * Among ranges whose upper bound is at most maxFrameRate times 1000, picks the widest, and a
     * later range of equal width wins. With a cap of 30, [15000,15000], [7000,30000],
     * [30000,30000] and [15000,60000] leave the first three, with widths 0, 23000 and 0, so
     * [7000,30000] is set and 30000 returned.
     */
    private static int setOptimumFrameRate(Camera.Parameters parameters) {

        int frameRate;

        List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();

        int index = -1;
        int minInRange = 0;

        for (int i = 0; i < fpsRanges.size(); ++i) {
            int[] r = fpsRanges.get(i);

            // r[0] = min  r[1] = max

            if (r[1] <= maxFrameRate * 1000) {
                int rangeWidth = r[1] - r[0];
                if (rangeWidth >= minInRange) {
                    index = i;
                    minInRange = rangeWidth;
                }
            }
        }

        if (index != -1) {
            int[] range = fpsRanges.get(index);
            frameRate = range[1];
            parameters.setPreviewFpsRange(range[0], range[1]);
        } else {
            frameRate = setMaximumFrameRate(parameters);
        }

        return frameRate;
    }

    /**
     * The comparator reverses each upper bound's distance from the cap, so max picks the closest
     * one, and ties prefer the smaller lower bound. With a cap of 30, [15000,60000], [24000,60000]
     * and [60000,120000] give distances 30000, 30000 and 90000, so [15000,60000] wins.
     */
    private static int setMaximumFrameRate(Camera.Parameters parameters) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        int[] range = Collections.max(ranges, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                int l = Math.abs(lhs[1] - maxFrameRate * 1000);
                int r = Math.abs(rhs[1] - maxFrameRate * 1000);
                int cp = ObjectUtils.compare(Integer.valueOf(r), Integer.valueOf(l));
                if (cp == 0) {
                    // max同じならminはなるべく小さい
                    cp = ObjectUtils.compare(Integer.valueOf(rhs[0]), Integer.valueOf(lhs[0]));
                }
                return cp;
            }
        });
        parameters.setPreviewFpsRange(range[0], range[1]);

        return range[1];
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private static void setVideoStabilization(Camera.Parameters parameters) {
        // Stabilization is turned on only from KITKAT onward, and only when the parameters report
        // support.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (parameters.isVideoStabilizationSupported()) {
                // false > for slowmo
                parameters.setVideoStabilization(true);
            }
        }
    }

    /**
     * Continuous video focus is set only when it is listed; otherwise the focus mode is left
     * unchanged.
     */
    private static void setFocusContinuous(Camera.Parameters parameters) {
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            // autofocus triggerは固定長のオートフォーカスのみ対応しているようだ
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
    }
    /**
     * Called on the GL thread for each camera frame. While recording, the first frame gets time 0
     * and stores the start time, and later frames get the nanoseconds since then. Preview frames
     * get time 0 and no compression. The callback gets the time in microseconds first, so 33366000
     * ns becomes 33366.
     */
    private void onGotFrame() {

        if (mGpuImage != null) {

            long time = 0;

            boolean shouldCompress = false;

            if (mIsRecordingStarted) {
                if (mStarttime == -1) {
                    mStarttime = System.nanoTime();
                } else {
                    time = System.nanoTime() - mStarttime;
                }
                shouldCompress = true;
            }

            mGpuImage.requestRender(shouldCompress, time);

            if (mCallback != null) {
                mCallback.onGotFrame(Timebase.getDurationFromMicroseconds(time / 1000));
            }
        }
    }

    public void startPreview() {
        addTask(new Runnable() {
            @Override
            public void run() {
                // Skipped when no camera is open, for example after a failed open or when no open
                // task has run before this one.
                synchronized (Camcorder2.this) {
                    if (mCamera == null) {
                        return;
                    }

                    mCamera.startPreview();
                }
            }
        });
    }

    /**
     * The stop branch posts a stop task and a startPreview task, so both run after this one.
     */
    public void toggleRecording() {
        addTask(new Runnable() {
            @Override
            public void run() {
                synchronized (Camcorder2.this) {
                    if (mCamera == null) {
                        return;
                    }

                    if (!mIsRecordingStarted) {
                        startRecording();
                    } else {
                        stopRecording(false);
                        startPreview();
                    }
                }
            }
        });
    }
    /**
     * onStarted fires before the checks, so the callback hears it even when no camera is open or
     * recording is already on.
     */
    public void startRecording() {
        addTask(new Runnable() {
            @Override
            public void run() {
                synchronized (Camcorder2.this) {
                    if (mCallback != null) {
                        mCallback.onStarted();
                    }

                    if (mCamera == null) {
                        return;
                    }

                    if (mIsRecordingStarted) {
                        return;
                    }

                    // The next onGotFrame sees this flag and starts the recording clock.
                    mIsRecordingStarted = true;
                }
            }
        });
    }
    public void stopRecording(final boolean cancel) {

        addTask(new Runnable() {
            @Override
            public void run() {

                synchronized (Camcorder2.this) {
                    if (mCamera == null) {
                        return;
                    }

                    boolean isRecording = mIsRecordingStarted;

                    mIsRecordingStarted = false;

                    // Resetting the start time makes the next recording's first frame start again
                    // from time 0; the GPU image and the callback are told only if recording was
                    // on, with cancel passed through.
                    mStarttime = -1;

                    if (mGpuImage != null) {
                        if (isRecording) {
                            mGpuImage.onStopRecording(cancel);
                        }
                    }

                    if (mCallback != null) {
                        if (isRecording) {
                            mCallback.onFinishRecording(cancel);
                        }
                    }
                }
            }
        });

    }
    /**
     * Errors from stopPreview are logged and swallowed, so a close sequence goes on to the release
     * task.
     */
    public void stopPreview() {
        addTask(new Runnable() {
            @Override
            public void run() {
                if (mCamera == null) {
                    return;
                }

                try {
                    mCamera.stopPreview();
                } catch (Exception ex) {
                    Logger.exception(ex, null);
                }
            }
        });
    }

    /**
     * Drops every task not yet run, then queues stop recording as a cancel, stop preview and
     * release, in that order on the handler thread; mCamera stays set until the release task runs.
     */
    public synchronized void closeCamera() {
        if (mCamera == null && mThread == null) {
            return;
        }

        // 未実行のタスクを破棄する
        mThread.getHandler().removeCallbacksAndMessages(null);

        stopRecording(true);
        stopPreview();

        addTask(new Runnable() {
            @Override
            public void run() {
                synchronized (Camcorder2.this) {
                     if (mCamera != null) {
                         mCamera.release();
                         mCamera = null;
                     }
                }
            }
        });

    }

    /**
     * After close has quit the thread and set it to null, a new handler thread is started here, so
     * posting works again.
     */
    public void addTask(Runnable runnable) {
        if (mThread == null) {
            mThread = new CameraHandlerThread();
        }

        if (mThread != null) {
            mThread.getHandler().post(runnable);
        }
    }

    /**
     * The quit task is posted after the tasks queued by closeCamera, so the camera is released
     * before the looper stops.
     */
    public synchronized void close() {
        closeCamera();

        addTask(new Runnable() {
            @Override
            public void run() {
                synchronized (Camcorder2.this) {
                     if (mThread == null) {
                         return;
                     }

                     mThread.quit();

                     mThread = null;
                }
            }
        });
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs close when the object is collected, so the release task is still queued for a
        // camera that was never closed.
        try {
            close();
        }
        catch (Exception ex) {
            Logger.exception(ex, null);
        }

        super.finalize();
    }

    /**
     * Passes cancel as true, so the GPU image and the callback both get the cancel flag.
     */
    public void cancelRecording() {
        // 仕様 繰り返しの場合もキャンセル
        stopRecording(true);
    }
}
