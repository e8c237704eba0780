package tv.quasalia.media.gles;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.adjust.sdk.sig.f;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Core EGL state (display, context, config).
 * <p>
 * The EGLContext must only be attached to one thread at a time.  This class is not thread-safe.
 */
public final class EglCore10 extends EglCore {
    /**
     * Attribute key for the requested GLES client version in eglCreateContext.
     */
    final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private EGLDisplay mEGLDisplay = EGL10.EGL_NO_DISPLAY;
    private EGLContext mEGLContext = EGL10.EGL_NO_CONTEXT;
    private EGLConfig mEGLConfig = null;
    /**
     * Stays -1 unless the constructor finishes creating the context.
     */
    private int mGlVersion = -1;
    private EGL10 mEGL = (EGL10) EGLContext.getEGL();

    private static final int EGL_OPENGL_ES2_BIT = 4;
    /**
     * Same values as the EglCore constants, which these hide inside this class.
     */
    final static public int FLAG_RECORDABLE = 0x01;
    final static public int FLAG_TRY_GLES3 = 0x02;
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public EglCore10() {
        this(null, FLAG_NON_RECORDABLE);
    }

    /**
     * Prepares EGL display and a GLES 2 context.  The given context is not shared.
     */
    public EglCore10(javax.microedition.khronos.egl.EGLContext sharedContext, int flags) {
        // f.a() always throws
        if (mEGLDisplay != EGL10.EGL_NO_DISPLAY) {
            f.a("EGL already set up");
            throw null;
        }

        // Uses the default display.
        mEGLDisplay = mEGL.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY) {
            f.a("unable to get EGL10 display");
            throw null;
        }

        if (!mEGL.eglInitialize(mEGLDisplay, null)) {
            mEGLDisplay = null;
            f.a("unable to initialize EGL10");
            throw null;
        }

        // getConfig requests RGBA 8888 with GLES 2 renderability; flags and version do not change
        // the request.
        EGLConfig config = getConfig(flags, 2);
        if (config == null) {
            f.a("Unable to find a suitable EGLConfig");
            throw null;
        }
        int[] attrib2_list = {
                EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };
        // checkEglError throws if context creation failed, so mEGLConfig and mGlVersion are set
        // only after success.
        mEGLContext = mEGL.eglCreateContext(mEGLDisplay, config, EGL10.EGL_NO_CONTEXT,
                attrib2_list);
        checkEglError("eglCreateContext");
        mEGLConfig = config;
        mGlVersion = 2;
    }

    /**
     * Finds a suitable EGLConfig.
     *
     * @param flags Bit flags from constructor.
     * @param version Requested GLES version.
     */
    private EGLConfig getConfig(int flags, int version) {
        int renderableType = EGL_OPENGL_ES2_BIT;

        // EGL stops reading at the first EGL_NONE, so the entries after it are never read.
        int[] attribList = {
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, renderableType,
                EGL10.EGL_NONE, 0,
                EGL10.EGL_NONE
        };

        // At most one config is requested and the first match is used.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // If the call succeeds but nothing matches, configs[0] stays null, which the constructor
        // treats as no config.
        if (!mEGL.eglChooseConfig(mEGLDisplay, attribList, configs, configs.length,
                numConfigs)) {
            f.a("unable to find RGB888+pbuffer EGL config");
            return null;
        }
        return configs[0];
    }

    /**
     * Discards all resources held by this class, notably the EGL context.
     */
    public void release() {
        if (mEGLDisplay != EGL10.EGL_NO_DISPLAY) {
            // Unbinds the context from this thread first, then destroys it and terminates the
            // display.
            mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT);
            mEGL.eglDestroyContext(mEGLDisplay, mEGLContext);
            mEGL.eglTerminate(mEGLDisplay);
        }

        // Resetting the fields makes a second release() skip all EGL calls, and lets finalize()
        // see that release already ran.
        mEGLDisplay = EGL10.EGL_NO_DISPLAY;
        mEGLContext = EGL10.EGL_NO_CONTEXT;
        mEGLConfig = null;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases only when release() was not called explicitly.
            if (mEGLDisplay != EGL10.EGL_NO_DISPLAY) {
                Log.w(TAG, "WARNING: EglCore was not explicitly released -- state may be leaked");
                release();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Creates an EGL surface associated with a Surface.
     */
    public EGLSurface createWindowSurface(Object surface) {
        // Only SurfaceView, SurfaceHolder and SurfaceTexture are accepted.
        if (!(surface instanceof SurfaceView) && !(surface instanceof SurfaceHolder) && !(surface instanceof SurfaceTexture) ) {
            f.a("invalid surface: " + surface);
            return null;
        }

        // Create a window surface, and attach it to the Surface we received.
        int[] surfaceAttribs = {
                EGL10.EGL_NONE
        };
        EGLSurface eglSurface = mEGL.eglCreateWindowSurface(mEGLDisplay, mEGLConfig, surface, surfaceAttribs);
        // An EGL error throws here, before the null check below.
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            f.a("surface was null");
            return null;
        }
        return eglSurface;
    }

    /**
     * Creates an EGL surface associated with an offscreen buffer.
     */
    public EGLSurface createOffscreenSurface(int width, int height) {
        int[] surfaceAttribs = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        EGLSurface surface = null;
        surface = mEGL.eglCreatePbufferSurface(mEGLDisplay, mEGLConfig, surfaceAttribs);
        checkEglError("eglCreatePbufferSurface");
        if (surface == null) {
            f.a("surface was null");
            return null;
        }
        return surface;
    }

    /**
     * Makes our EGL context and surface current.
     */
    public void makeCurrent(Object eglSurface) {
        // Only logs; eglMakeCurrent is still attempted with the empty display.
        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY) {
            // called makeCurrent() before create?
            Log.d(TAG, "NOTE: makeCurrent w/o display");
        }
        // The one surface serves as both draw and read target.
        if (!mEGL.eglMakeCurrent(mEGLDisplay, (EGLSurface) eglSurface, (EGLSurface) eglSurface, mEGLContext)) {
            f.a("eglMakeCurrent failed");
        }
    }

    public void makeCurrent(Object drawSurface, Object readSurface) {
        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY) {
            // called makeCurrent() before create?
            Log.d(TAG, "NOTE: makeCurrent w/o display");
        }
        if (!mEGL.eglMakeCurrent(mEGLDisplay, (EGLSurface) drawSurface, (EGLSurface) readSurface, mEGLContext)) {
            f.a("eglMakeCurrent(draw,read) failed");
        }
    }

    /**
     * Makes no context current.
     */
    public void makeNothingCurrent() {
        if (!mEGL.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT)) {
            f.a("eglMakeCurrent failed");
        }
    }

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    public boolean swapBuffers(Object eglSurface) {
        // Reports failure through the return value rather than throwing.
        return mEGL.eglSwapBuffers(mEGLDisplay, (EGLSurface) eglSurface);
    }

    /**
     * Returns the GLES version this context is configured for.
     */
    public int getGlVersion() {
        return mGlVersion;
    }

    /**
     * Queries a string value.
     */
    public String queryString(int what) {
        return mEGL.eglQueryString(mEGLDisplay, what);
    }

    /**
     * Checks for an EGL error.
     */
    private void checkEglError(String msg) {
        // eglGetError returns and clears the thread's last error, so it must run right after the
        // call being checked.
        int error = mEGL.eglGetError();
        if (error != EGL10.EGL_SUCCESS) {
            throw new RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Returns true if our context and the specified surface are current.
     */
    public boolean isCurrent(Object eglSurface) {
        // Both the context and the current draw surface must match; the read surface is not
        // checked.
        return mEGLContext.equals(mEGL.eglGetCurrentContext()) &&
                eglSurface.equals(mEGL.eglGetCurrentSurface(EGL10.EGL_DRAW));
    }

    /**
     * Performs a simple surface query.
     */
    public int querySurface(Object eglSurface, int what) {
        int[] value = new int[1];
        // The return value is ignored; if the query fails, value[0] keeps its initial 0 and 0 is
        // returned.
        mEGL.eglQuerySurface(mEGLDisplay, (EGLSurface) eglSurface, what, value);
        return value[0];
    }

    @Override
    public void releaseSurface(Object eglSurface) {
        mEGL.eglDestroySurface(mEGLDisplay, (EGLSurface) eglSurface);
    }

    @Override
    public void bindTexImage(int texName, Object surface) {
        // not supported by EGL10
    }

    /**
     * No-op here; nsecs is not used.
     */
    @Override
    public void setPresentationTime(Object eglSurface, long nsecs) {
    }

    /**
     * Returns an EGLSurface instance representing no surface at all.
     * <p>
     * This corresponds to {@link EGL10#EGL_NO_SURFACE}.
     */
    public static Object getEglNoSurface() {
        return EGL10.EGL_NO_SURFACE;
    }


}
