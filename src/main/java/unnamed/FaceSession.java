package unnamed;

import android.content.Context;

import com.google.mediapipe.tasks.vision.core.BaseVisionTaskApi;

/**
 * The avatar camera's face tracking session (CameraXController.cameraState): the face landmarker task
 * while one runs, the smoothing state FaceLandmarkListener keeps across frames, and the callback that
 * takes each frame's animation inputs. In no file of the tree; written from CameraXController and
 * FaceLandmarkListener.
 */
public final class FaceSession {
    public final Context context;
    public final FaceTrackState state;
    public final SessionOptions callback;
    /** Closed and cleared under CameraXController.lock. */
    public BaseVisionTaskApi visionTask;

    public FaceSession(Context context, FaceTrackState state, SessionOptions callback) {
        this.context = context;
        this.state = state;
        this.callback = callback;
    }

    /**
     * A new start tracks afresh (AvatarRenderProducer.onStart, under CameraXController.lock): the
     * smoothed mesh, the blended points and the neutral face are dropped, so the first frame seeds
     * them again.
     */
    public void clear() {
        state.primary = null;
        state.secondary = null;
        state.tertiary = null;
        state.busy = false;
    }
}
