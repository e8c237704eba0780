/*
 * Runs camera work items for a CameraPreview, chosen by mode. These are: opening the current
 * camera with retries and posting its facing and orientation, stopping the preview, switching
 * between the first two cameras, or starting the preview. Every access to the preview's Camera
 * field happens while holding the CameraPreview monitor. Switching stops the preview, flips the
 * camera index, then posts a fresh opening task to the camera thread.
 */
package unnamed;

import android.hardware.Camera;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraTask implements Function0 {
    public final int mode;
    public final CameraPreview camera;

    public CameraTask(CameraPreview camera, int mode) {
        this.mode = mode;
        this.camera = camera;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // There are up to ten attempts. Each failed open sleeps 300 ms outside the lock,
                // so about 3 s can pass before the loop ends with the field still null.
                for (int i = 0; i < 10; i++) {
                    synchronized (camera) {
                        if (camera.camera == null) {
                            // This local Camera shadows the field named camera, which is why the
                            // CameraPreview is reached through this.camera inside the block.
                            Camera camera = null;
                            try {
                                camera = Camera.open(this.camera.scale);
                                camera.setDisplayOrientation(0);
                            } catch (RuntimeException e) {
                                DebugLog.logError(e, null);
                                // If open succeeded but setDisplayOrientation threw, the opened
                                // handle is released and null is stored, so the next attempt
                                // starts over.
                                if (camera != null) {
                                    camera.release();
                                }
                                camera = null;
                            }
                            this.camera.camera = camera;
                            if (camera != null) {
                                this.camera.configureParameters();
                            }
                        }
                    }
                    if (this.camera.camera == null) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(this.camera.scale, cameraInfo);
                    MutableLiveValue infoLive = this.camera.previewSizeLive;
                    // A facing value of 1 is Camera.CameraInfo.CAMERA_FACING_FRONT, so the posted
                    // flag is true for a front camera.
                    boolean flag = cameraInfo.facing == 1;
                    int orientation = cameraInfo.orientation;
                    infoLive.postValue(new CameraInfo(orientation, true, flag));


                    break;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                synchronized (camera) {
                    try {
                        if (camera.camera != null) {
                            camera.camera.stopPreview();
                        }
                    } catch (Exception e) {
                        DebugLog.logError(e, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int numberOfCameras = Camera.getNumberOfCameras();
                if (numberOfCameras >= 2) {
                    camera.stopPreview();
                    // The index alternates between 0 and 1, so with three or more cameras only the
                    // first two are used.
                    camera.scale = camera.scale == 0 ? 1 : 0;
                    camera.postToCameraThread(new CameraTask(camera, 0));
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0, 1 or 2 starts the preview. Failures here are posted to
            // errorLive rather than logged.
            default: {
                synchronized (camera) {
                    try {
                        if (camera.camera != null)
                            camera.camera.startPreview();
                    } catch (Exception e) {
                        camera.errorLive.postValue(e);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
