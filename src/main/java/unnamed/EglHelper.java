package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

public final class EglHelper extends EglBase {

    public EGLDisplay display;
    public EGLContext context;
    public EGLConfig config;

    /** The context, under the name the producers read it by (the TRTC frame hand-off shares it). */
    public EGLContext getEglContext() {
        return context;
    }

    /**
     * Reads and clears the pending EGL error. On failure, passes "<str>: EGL error: 0x" plus the
     * code in hex to f.a.
     */
    public static void checkEglError(String str) {
        int errNo = EGL14.eglGetError();
        if (errNo == EGL14.EGL_SUCCESS) {
            return;
        }
        com.adjust.sdk.sig.f.a(AppUtils.concat3(str, ": EGL error: 0x", Integer.toHexString(errNo)));
    }
}
