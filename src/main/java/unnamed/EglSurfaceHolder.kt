package unnamed

import android.opengl.EGL14
import android.opengl.EGLSurface

/**
 * An EGL surface on eglCore's display and context (EglSetupTask gives the render thread a 1x1
 * pbuffer one, so its context can be current without a window).
 */
class EglSurfaceHolder(@JvmField val eglCore: EglHelper) {
    @JvmField var surface: EGLSurface = EGL14.EGL_NO_SURFACE
    @JvmField var width = -1
    @JvmField var height = -1

    fun makeCurrent() {
        if (!EGL14.eglMakeCurrent(eglCore.display, surface, surface, eglCore.context)) {
            EglHelper.checkEglError("eglMakeCurrent")
        }
    }

    fun release() {
        EGL14.eglDestroySurface(eglCore.display, surface)
        surface = EGL14.EGL_NO_SURFACE
        width = -1
        height = -1
    }
}
