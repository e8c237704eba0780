package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * A video encoder's input surface as an EGL window surface, on a recordable context of its own
 * that shares the given context (or shares nothing when that is null). glContext is that own
 * context, so its display is the one eglSurface belongs to.
 */
public final class EncoderSurface {
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    public final EglHelper glContext;
    public final EGLSurface eglSurface;
    public Surface surface;

    public EncoderSurface(EglBase shared, Surface surface) {
        this.surface = surface;
        EglHelper egl = new EglHelper();
        egl.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (egl.display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(egl.display, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        int[] configAttributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(egl.display, configAttributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("unable to find a recordable EGLConfig");
        }
        egl.config = configs[0];
        EGLContext sharedContext = shared instanceof EglHelper ? ((EglHelper) shared).context : EGL14.EGL_NO_CONTEXT;
        egl.context = EGL14.eglCreateContext(egl.display, egl.config, sharedContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EglHelper.checkEglError("eglCreateContext");
        this.glContext = egl;
        this.eglSurface = EGL14.eglCreateWindowSurface(egl.display, egl.config, surface, new int[]{EGL14.EGL_NONE}, 0);
        EglHelper.checkEglError("eglCreateWindowSurface");
    }

    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(glContext.display, eglSurface, eglSurface, glContext.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    public boolean swapBuffers() {
        return EGL14.eglSwapBuffers(glContext.display, eglSurface);
    }

    /** Destroys the surface and the own context, and releases the Surface. */
    public void release() {
        EGL14.eglMakeCurrent(glContext.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(glContext.display, eglSurface);
        EGL14.eglDestroyContext(glContext.display, glContext.context);
        EGL14.eglReleaseThread();
        EGL14.eglTerminate(glContext.display);
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
