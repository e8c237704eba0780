package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mediapipe.framework.image.BitmapImageBuilder;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.facelandmarker.FaceLandmarker;

/**
 * The avatar camera's analyzer (CameraXController's analysis use case; the first commit's kind 19 of
 * a merged class in no file of the tree): each frame becomes a mirrored, upright Bitmap
 * (CameraXController.toBitmap) and goes to the face session's landmarker in live-stream mode, whose
 * results FaceLandmarkListener turns into the avatar's animation inputs. The landmarker is made on
 * the first frame after a start and is closed and cleared by CameraXController.close, under the
 * controller's lock.
 */
public final class FaceFrameAnalyzer implements ImageAnalysis.Analyzer {
    /** MediaPipe's face landmarker model, as the task loads it from the app's assets. */
    public static final String MODEL_ASSET = "face_landmarker.task";

    public final CameraXController controller;

    public FaceFrameAnalyzer(CameraXController controller) {
        this.controller = controller;
    }

    @Override
    public void analyze(ImageProxy image) {
        try {
            Bitmap bitmap = CameraXController.toBitmap(image);
            if (bitmap == null) {
                return;
            }
            synchronized (controller.lock) {
                FaceSession session = controller.cameraState;
                if (session.visionTask == null) {
                    FaceLandmarker.FaceLandmarkerOptions options = FaceLandmarker.FaceLandmarkerOptions.builder()
                            .setBaseOptions(BaseOptions.builder().setModelAssetPath(MODEL_ASSET).build())
                            .setRunningMode(RunningMode.LIVE_STREAM)
                            .setNumFaces(1)
                            .setResultListener(new FaceLandmarkListener(session))
                            .build();
                    session.visionTask = FaceLandmarker.createFromOptions(session.context, options);
                }
                ((FaceLandmarker) session.visionTask).detectAsync(new BitmapImageBuilder(bitmap).build(), SystemClock.uptimeMillis());
            }
        } finally {
            image.close();
        }
    }
}
