package tv.quasalia.media.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * An EGL window surface on a Surface, SurfaceView, SurfaceHolder or SurfaceTexture. With
 * releaseSurface, release() also releases the Surface it was given.
 */
public class WindowSurface extends EglSurfaceBase {
    private Object mSurface;
    private final boolean mReleaseSurface;

    public WindowSurface(EglCore eglCore, Object surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    /** Releases the EGL surface (and the Surface when asked to at construction). */
    public void release() {
        releaseEglSurface();
        if (mSurface != null) {
            if (mReleaseSurface) {
                if (mSurface instanceof Surface) {
                    ((Surface) mSurface).release();
                } else if (mSurface instanceof SurfaceTexture) {
                    ((SurfaceTexture) mSurface).release();
                }
            }
            mSurface = null;
        }
    }
}
