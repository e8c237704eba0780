package tv.quasalia.media.gles;

import android.opengl.EGLSurface;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Surfaces and contexts are passed as Object so EGL10 and EGL14 implementations share one
 * interface.
 */
public abstract class EglCore {
    public static final String TAG = "EGL_CORE";
    public enum EGL_VERSION { EGL10, EGL14 };

    /**
     * Creates an EGL surface for the given surface object.  Must be released with {@link #releaseSurface}.
     */
    public abstract Object createWindowSurface(Object surface);


    /**
     * Creates an EGL surface associated with an offscreen buffer.
     */
    public abstract Object createOffscreenSurface(int width, int height);

    /**
     * Makes our EGL context and surface current.
     */
    public abstract void makeCurrent(Object eglSurface);
    public abstract void makeCurrent(Object drawSurface, Object readSurface);

    public static EGL_VERSION getEglVersion(){
        // The version is fixed, so newEglCore always builds EglCore14 and sharedContext must be an
        // android.opengl.EGLContext or null; any other type throws ClassCastException.
        return EGL_VERSION.EGL14;
    }

    /**
     * Creates a new EglCore.
     *
     * @param sharedContext The context to share, or null if sharing is not desired.
     * @param flags Configuration bit flags, e.g. FLAG_RECORDABLE.
     */
    public static EglCore newEglCore(Object sharedContext, int flags){
        if(getEglVersion() == EGL_VERSION.EGL10) {
            return new EglCore10((EGLContext)sharedContext, flags);
        } else if(getEglVersion() == EGL_VERSION.EGL14) {
            return new EglCore14((android.opengl.EGLContext)sharedContext, flags);
        } else {
            // Not reached, since EGL_VERSION has only these two values.
            return null;
        }
    }

    /**
     * Discards all resources held by this class, notably the EGL context.
     */
    public abstract void release();
    /**
     * Destroys the given EGL surface.
     */
    public abstract void releaseSurface(Object eglSurface);
    /**
     * Sends the presentation time stamp to EGL.  Time is expressed in nanoseconds.
     */
    public abstract void setPresentationTime(Object eglSurface, long nsecs);
    /**
     * Makes nothing current.
     */
    public abstract void makeNothingCurrent();
    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @param eglSurface The surface to swap.
     * @return false on failure
     */
    public abstract boolean swapBuffers(Object eglSurface);

    /**
     * Queries a surface's attribute value.
     *
     * @param eglSurface The surface whose attribute we want.
     * @param what The attribute, e.g. EGL14.EGL_HEIGHT.
     *
     * @return The attribute value
     */
    public abstract int querySurface(Object eglSurface, int what);

    /**
     * Exposes eglQueryString().
     *
     * @param what Parameter to query.
     *
     * @return The string reported by the driver.
     */
    public abstract String queryString(int what);

    /**
     * Returns the GLES version this context is configured for.
     */
    public abstract int getGlVersion();

    public abstract void bindTexImage(int texName, Object surface);

    /**
     * Returns true if the specified EGLSurface is valid and is current for this thread.
     */
    public abstract boolean isCurrent(Object eglSurface);

    /**
     * Returns an EGLSurface instance representing no surface at all.
     */
    public static Object getEglNoSurface() {
        if(getEglVersion() == EGL_VERSION.EGL10) {
            return EglCore10.getEglNoSurface();
        } else if(getEglVersion() == EGL_VERSION.EGL14) {
            return EglCore14.getEglNoSurface();
        } else {
            return null;
        }
    }

    public static boolean isNoSurface(Object surface) {
        if(getEglVersion() == EGL_VERSION.EGL14) {
            // Compared by reference identity with the object getEglNoSurface returns, not with
            // equals().
            return (EGLSurface)surface == (EGLSurface) getEglNoSurface();
        } else {
            return (javax.microedition.khronos.egl.EGLSurface)surface
                    == (javax.microedition.khronos.egl.EGLSurface) getEglNoSurface();
        }
    }


    /**
     * Flag bits combine with OR; FLAG_NON_RECORDABLE sets no bits.
     */
    public static final int EGL_RECORDABLE_ANDROID = 0x3142;
    public static final int FLAG_NON_RECORDABLE = 0x0;
    public static final int FLAG_RECORDABLE = 0x01;
    public static final int FLAG_TRY_GLES3 = 0x02;

}
