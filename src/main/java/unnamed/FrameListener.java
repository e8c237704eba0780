package unnamed;

import android.graphics.SurfaceTexture;

import kotlin.jvm.functions.Function0;

/**
 * A SurfaceTexture frame listener; kind picks whom it tells. Kind 2 calls the camera source's
 * frame callback (CameraPreview.frameDispatcher, LiveVideoProducer's onFrameAvailable) when set.
 */
public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final Object target;
    public final int kind;

    public FrameListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        switch (kind) {
            case 2: {
                Function0 callback = ((CameraPreview) target).frameDispatcher;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            default:
                throw new UnsupportedOperationException("FrameListener kind " + kind);
        }
    }
}
