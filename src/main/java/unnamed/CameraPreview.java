/*
 * Runs a legacy android.hardware.Camera preview into an OpenGL texture, driven by a lifecycle
 * owner. Starting posts work to a background camera thread that is created on first use. The
 * render side's onPreRender then creates the GL texture and a SurfaceTexture, attaches it to the
 * camera and marks the preview ready. Stopping releases the camera and quits the thread. Parameter
 * setup picks a preview size the camera accepts, an fps range, and automatic modes. Camera state
 * and start errors are exposed as LiveData, and postToCameraThread, stopPreview,
 * configureParameters and chooseBestPreviewSize all lock on this instance.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class CameraPreview implements PreviewSurface, TextureReleasable, LifecycleCallbacks {
    public final int cameraId;
    public final int facing;
    public int height;
    public SurfaceTexture surfaceTexture;
    public final ArrayList listeners;
    /**
     * Holds -1 until onPreRender generates a GL texture; after that the same id is reused each
     * time a new SurfaceTexture is built.
     */
    public int textureId;
    /**
     * Volatile so that isReady sees a flag written by a different thread, such as one running
     * onPreRender or stopPreview.
     */
    public volatile boolean previewReady;
    public Camera camera;
    public int scale = 1;
    public int width;
    public final MutableLiveValue previewSizeLive;
    public final MutableLiveValue errorLive;
    public Function0 frameDispatcher;
    /**
     * Created by postToCameraThread on first use and set back to null by stopPreview; both methods
     * hold the instance lock while touching it.
     */
    public CameraThread cameraThread;

    public CameraPreview(LifecycleOwner lifecycleSource, int cameraId, int facing) {
        this.cameraId = cameraId;
        this.facing = facing;
        this.textureId = -1;
        this.listeners = new ArrayList();
        this.previewSizeLive = new MutableLiveValue();
        this.errorLive = new MutableLiveValue();
        // Registering here is what lets onStart open the camera and onStop release it; the
        // lifecycle then holds a reference to this object.
        lifecycleSource.getLifecycle().addObserver(this);
    }

    // picks the widest fps range capped at 30 fps, else the largest one the camera offers
    public static void selectPreviewFpsRange(Camera.Parameters parameters) {
        List<int[]> previewFpsRanges = parameters.getSupportedPreviewFpsRange();
        int count = previewFpsRanges.size();
        int bestIndex = -1;
        int bestSpan = 0;
        for (int index = 0; index < count; index++) {
            int[] range = previewFpsRanges.get(index);
            int max = range[1];
            if (max <= 30000) {
                int span = max - range[0];
                // Because the test is >=, ties go to the later range and a zero-span range still
                // counts, so bestIndex stays -1 only when every upper bound is above 30000.
                // Example: given [15000,15000], [7000,30000] and [30000,60000], the third is
                // skipped and [7000,30000] wins with a span of 23000.
                if (span >= bestSpan) {
                    bestIndex = index;
                    bestSpan = span;
                }
            }
        }
        if (bestIndex != -1) {
            int[] range = previewFpsRanges.get(bestIndex);
            parameters.setPreviewFpsRange(range[0], range[1]);
            return;
        }
        // Reached only when every supported range tops 30000; the choice is then the maximum under
        // compareFpsRanges, taken through DirectionalComparator.
        List<int[]> allRanges = parameters.getSupportedPreviewFpsRange();
        int[] fallback = (int[]) Collections.max(allRanges, new DirectionalComparator((Function2<Object, Object, Integer>) CameraPreview::compareFpsRanges, 4));
        parameters.setPreviewFpsRange(fallback[0], fallback[1]);
        int fallbackMax = fallback[1];
    }

    /**
     * Orders fps ranges by how near their upper bound is to 30 fps (nearer is greater), then by the
     * lower minimum (ValueSerializer kind 26's comparison, which can't be built here: that class
     * holds Compose's text savers too).
     */
    public static Integer compareFpsRanges(Object o, Object b) {
        // Example: with o=[15000,60000] and b=[30000,90000], diff = 60000 - 30000 = 30000, which
        // is positive, so o ranks higher. If both tops were 60000, diff would be 0 and b[0]-o[0] =
        // 15000 would again rank o higher.
        int diff = Math.abs(((int[]) b)[1] - 30000) - Math.abs(((int[]) o)[1] - 30000);
        return diff == 0 ? ((int[]) b)[0] - ((int[]) o)[0] : diff;
    }

    @Override
    public final int getTextureId() {
        return this.textureId;
    }

    @Override
    public final List getListeners() {
        return this.listeners;
    }

    /**
     * Synchronized so that two callers cannot each create a thread while cameraThread is still
     * null.
     */
    public final synchronized void postToCameraThread(Function0 function0) {
        CameraThread cameraThread = this.cameraThread;
        if (cameraThread == null) {
            cameraThread = new CameraThread("SplashCameraInputThread");
            cameraThread.start();
            cameraThread.handler = new Handler(cameraThread.getLooper());
            // A Handler runs its posts in order, so this mode-19 runnable always runs before the
            // first task posted below.
            cameraThread.handler.post(new CameraRunnable(19, null));
        }
        cameraThread.handler.post(new CameraRunnable(8, function0));
        this.cameraThread = cameraThread;
    }

    public final synchronized void stopPreview() {
        // Posted before the null check, so observers receive the closed state even when no camera
        // was ever opened.
        this.previewSizeLive.postValue(new CameraInfo(90, false, true));
        if (this.camera == null) {
            return;
        }
        CameraThread cameraThread = this.cameraThread;
        if (cameraThread != null) {
            Handler handler = cameraThread.handler;
            if (handler != null) {
                // Drops queued camera-thread work so that it does not run after the camera is
                // released below.
                handler.removeCallbacksAndMessages(null);
            }
        }
        postToCameraThread(new CameraTask(this, 1));
        Camera camera = this.camera;
        if (camera != null) {
            // The camera is released on the calling thread while the instance lock is held.
            camera.release();
        }
        this.camera = null;
        // Cleared so that the next onPreRender after the camera reopens attaches a fresh
        // SurfaceTexture.
        this.previewReady = false;
        if (this.cameraThread != null) {
            this.cameraThread.quit();
        }
        // Nulled so that the next postToCameraThread starts a new thread rather than posting to
        // the one that has quit.
        this.cameraThread = null;
    }

    @Override
    public final void release() {
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        this.surfaceTexture = null;
        // The texture id is deleted through the interface's default method after the
        // SurfaceTexture that used it has been released.
        TextureReleasable.super.deleteTexture(this.textureId);
    }

    public final synchronized void configureParameters() {
        // This call also applies the chosen size to the camera. If it returns null because there
        // is no camera, the earlier width and height are kept.
        Camera.Size chooseBestPreviewSize = chooseBestPreviewSize();
        if (chooseBestPreviewSize != null) {
            this.width = chooseBestPreviewSize.width;
            this.height = chooseBestPreviewSize.height;
        }
        Camera camera = this.camera;
        if (camera != null) {
            // Parameters are read again after the size was set, so the single setParameters call
            // at the end keeps that size.
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                parameters.setAntibanding("auto");
                parameters.setWhiteBalance("auto");
                selectPreviewFpsRange(parameters);
                List<String> supportFocusModes = parameters.getSupportedFocusModes();
                if (supportFocusModes.contains("continuous-video")) {
                    parameters.setFocusMode("continuous-video");
                }
                if (parameters.isVideoStabilizationSupported()) {
                    parameters.setVideoStabilization(true);
                }
            } else {
                parameters = null;
            }
            camera.setParameters(parameters);
        }
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final SurfaceTexture getSurfaceTexture() {
        return this.surfaceTexture;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean isReady() {
        return this.previewReady;
    }

    // returns the first filtered preview size the camera accepts
    public final Camera.Size chooseBestPreviewSize() {
        synchronized (this) {
            Camera camera = this.camera;
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                if (parameters == null) {
                    return null;
                }
                List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
                // Candidates are tried in NodeComparator order; the first size the camera takes
                // without throwing is returned.
                for (Object element : CategoryUtils.sortWith(new NodeComparator(this, 6), supportedPreviewSizes)) {
                    Camera.Size size = (Camera.Size) element;
                    if (this.camera == null) {
                        continue;
                    }
                    parameters.setPreviewSize(size.width, size.height);
                    try {
                        Camera camera2 = this.camera;
                        if (camera2 != null) {
                            camera2.setParameters(parameters);
                        }
                    } catch (RuntimeException ignored) {
                        // A RuntimeException from setParameters is treated as the size being
                        // rejected, and the loop moves on to the next size.
                        continue;
                    }
                    if (size == null) {
                        throw new RuntimeException("All preview sizes are invalid");
                    }
                    return size;
                }
                // Reached when every size was rejected, or when the camera became null during the
                // loop.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            return null;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleSource) {
        lifecycleSource.getClass();
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleSource) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleSource) {
    }

    @Override
    public final void onPreRender(EglBase glEnvironment, RenderContext renderContext) {
        glEnvironment.getClass();
        // Nothing is done once the preview is ready, and nothing is done until a camera exists;
        // each later frame checks this again.
        if (this.previewReady || this.previewReady || this.camera == null) {
            return;
        }
        // The texture is generated only once. Retries after a failed attach build a new
        // SurfaceTexture on the same texture id.
        if (this.textureId == -1) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            int texture = textures[0];
            this.textureId = texture;
            GLES20.glBindTexture(36197, texture);
            GLES20.glTexParameteri(36197, 10241, 9729);
            GLES20.glTexParameteri(36197, 10240, 9729);
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
        }
        // Any SurfaceTexture left from an earlier failed attempt is released before it is
        // replaced.
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        SurfaceTexture surfaceTexture = new SurfaceTexture(this.textureId);
        surfaceTexture.setOnFrameAvailableListener(new FrameListener(this, 2));
        this.surfaceTexture = surfaceTexture;
        try {
            Camera camera = this.camera;
            if (camera != null) {
                camera.setPreviewTexture(surfaceTexture);
            }
            // Mode 3 is posted only after the texture is attached to the camera.
            postToCameraThread(new CameraTask(this, 3));
            // Set only on success. After an exception the flag stays false, so the next
            // onPreRender tries again.
            this.previewReady = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleSource) {
        lifecycleSource.getClass();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleSource) {
        lifecycleSource.getClass();
        // Opening is done on the camera thread; onPreRender waits until the camera field is no
        // longer null.
        postToCameraThread(new CameraTask(this, 0));
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleSource) {
        stopPreview();
    }

    /** The camera's state: posted open with its facing and orientation, and closed on stop. */
    @Override
    public final LiveData<CameraInfo> getCameraInfoLiveData() {
        return this.previewSizeLive;
    }

    /** Errors of starting the preview. */
    @Override
    public final LiveData<Exception> getErrorLiveData() {
        return this.errorLive;
    }

    @Override
    public final Function0 getOnFrameAvailable() {
        return this.frameDispatcher;
    }

    @Override
    public final void setOnFrameAvailable(Function0 onFrameAvailable) {
        this.frameDispatcher = onFrameAvailable;
    }

    @Override
    public final void execute(Function0 task) {
        // Outside callers get the same ordered camera thread that the internal CameraTask steps
        // use.
        postToCameraThread(task);
    }

    /** Reopens the other camera on the camera thread (CameraTask mode 2). */
    @Override
    public final void toggleFacing() {
        postToCameraThread(new CameraTask(this, 2));
    }
}
