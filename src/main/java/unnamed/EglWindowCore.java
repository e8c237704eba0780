package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Log;
import android.view.Surface;

/**
 * Written for TextureRenderer: its EGL core, the role that the R8 merge ConnectionCallback (left
 * out as (b)) holds as kind 16. One EGL context with one surface on the default display: first is
 * the EGLContext, second the EGLSurface (a window surface on the given Surface, else a width x
 * height pbuffer), third the EGLDisplay; the context shares objects with the given one.
 */
public final class EglWindowCore {
    public Object first;
    public Object second;
    public Object third;

    public EglWindowCore() {
    }

    /** A width x height pbuffer on a new context that shares with shared's context. */
    public EglWindowCore(int width, int height, EglWindowCore shared) {
        setup((EGLContext) shared.first, null, width, height);
    }

    /**
     * The display is stored before eglInitialize, so releaseEgl can tell an initialized display
     * from EGL_NO_DISPLAY. A recordable config is asked for when a context is shared.
     */
    public void setup(EGLContext context, Surface surface, int width, int height) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        third = display;
        if (display == EGL14.EGL_NO_DISPLAY) {
            com.adjust.sdk.sig.f.a("unable to get EGL14 display");
            return;
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            com.adjust.sdk.sig.f.a("unable to initialize EGL14");
            return;
        }
        int[] attrList;
        if (context == null && surface == null) {
            attrList = new int[]{12324, 8, 12323, 8, 12322, 8, 12339, 1, 12352, 4, 12344};
        } else if (context == null) {
            attrList = new int[]{12324, 8, 12323, 8, 12322, 8, 12352, 4, 12344};
        } else if (surface == null) {
            attrList = new int[]{12324, 8, 12323, 8, 12322, 8, 12339, 1, 12352, 4, 12610, 1, 12344};
        } else {
            attrList = new int[]{12324, 8, 12323, 8, 12322, 8, 12352, 4, 12610, 1, 12344};
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, attrList, 0, configs, 0, 1, numConfigs, 0);
        EglHelper.checkEglError("eglCreateContext RGB888+recordable ES2");
        first = EGL14.eglCreateContext(display, configs[0], context != null ? context : EGL14.EGL_NO_CONTEXT,
                new int[]{12440, 2, 12344}, 0);
        EglHelper.checkEglError("eglCreateContext");
        if (surface == null) {
            second = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{12375, width, 12374, height, 12344}, 0);
        } else {
            second = EGL14.eglCreateWindowSurface(display, configs[0], surface, new int[]{12344}, 0);
        }
        EglHelper.checkEglError("eglCreateWindowSurface");
    }

    /** A failed eglMakeCurrent is only logged. */
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent((EGLDisplay) third, (EGLSurface) second, (EGLSurface) second, (EGLContext) first)) {
            Log.e("Error", "eglMakeCurrent failed");
        }
    }

    /**
     * Unbinds the context before destroying it and the surface; afterwards all three fields hold
     * the EGL "no" values, so a second call makes no EGL call.
     */
    public void releaseEgl() {
        EGLDisplay display = (EGLDisplay) third;
        if (display != null && display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, (EGLSurface) second);
            EGL14.eglDestroyContext(display, (EGLContext) first);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        third = EGL14.EGL_NO_DISPLAY;
        first = EGL14.EGL_NO_CONTEXT;
        second = EGL14.EGL_NO_SURFACE;
    }
}
