package tv.quasalia.media.gles;

/**
 * An EGL surface of an EglCore that can be made current, swapped
 * and released. Surfaces are Objects so EGL10 and EGL14 cores share it.
 */
public class EglSurfaceBase {
    protected EglCore mEglCore;
    private Object mEGLSurface = EglCore.getEglNoSurface();

    protected EglSurfaceBase(EglCore eglCore) {
        mEglCore = eglCore;
    }

    /** Creates the window surface of surface; it must have none yet. */
    public void createWindowSurface(Object surface) {
        if (!EglCore.isNoSurface(mEGLSurface)) {
            throw new IllegalStateException("surface already created");
        }
        mEGLSurface = mEglCore.createWindowSurface(surface);
    }

    /** Creates an offscreen (pbuffer) surface of the given size; it must have none yet. */
    public void createOffscreenSurface(int width, int height) {
        if (!EglCore.isNoSurface(mEGLSurface)) {
            throw new IllegalStateException("surface already created");
        }
        mEGLSurface = mEglCore.createOffscreenSurface(width, height);
    }

    protected Object getEGLSurface() {
        return mEGLSurface;
    }

    public void releaseEglSurface() {
        mEglCore.releaseSurface(mEGLSurface);
        mEGLSurface = EglCore.getEglNoSurface();
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(mEGLSurface);
    }

    /** Calls eglSwapBuffers; false on failure. */
    public boolean swapBuffers() {
        return mEglCore.swapBuffers(mEGLSurface);
    }

    /** The presentation time (ns) of the frame that the next swapBuffers sends. */
    public void setPresentationTime(long nsecs) {
        mEglCore.setPresentationTime(mEGLSurface, nsecs);
    }
}
