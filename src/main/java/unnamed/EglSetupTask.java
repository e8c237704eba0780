/*
 * Builds or tears down an offscreen EGL setup for a GlRenderThread, chosen by mode. Any mode other
 * than 0 gets a display, picks a config and creates a context. It then wraps them in a holder
 * backed by a 1 by 1 pbuffer surface, makes that current and allocates a 1 by 1 texture, leaving
 * the helper in thread.eglCore and the holder in thread.renderer. Mode 0 reverses this: it
 * releases the holder, unbinds and destroys the context, terminates the display, clears the
 * helper's fields and shuts down the thread's executor. Teardown therefore needs a completed setup
 * first, and throws through NullChecks when either field is null.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import java.util.concurrent.ExecutorService;

public final class EglSetupTask implements Runnable {
    /**
     * Zero selects teardown; every other value selects setup.
     */
    public final int mode;
    /**
     * Render thread whose eglCore and renderer fields this task reads during teardown and writes
     * during setup.
     */
    public final GlRenderThread thread;


    public EglSetupTask(GlRenderThread glRenderThread, int mode) {
        this.mode = mode;
        this.thread = glRenderThread;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        GlRenderThread thread = this.thread;
        switch (mode) {
            case 0:
                EglSurfaceHolder dummySurface = thread.renderer;
                if (dummySurface != null) {
                    // The surface holder is released while the display and context are still
                    // alive, before they are destroyed below.
                    dummySurface.release();
                    EglHelper eglCore = thread.eglCore;
                    if (eglCore != null) {
                        EGLDisplay display = eglCore.display;
                        // If the display was already cleared, the EGL calls are skipped, but the
                        // fields are still reset and the executor is still shut down.
                        if (display != EGL14.EGL_NO_DISPLAY) {
                            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
                            // Unbinding the context from this thread first lets the destroy below
                            // take effect at once instead of waiting until the context stops being
                            // current.
                            EGL14.eglMakeCurrent(display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
                            EGL14.eglDestroyContext(eglCore.display, eglCore.context);
                            EGL14.eglReleaseThread();
                            EGL14.eglTerminate(eglCore.display);
                        }

                        // Resetting the fields makes the helper read as uninitialized afterwards;
                        // the config is dropped along with the context built from it.
                        eglCore.display = EGL14.EGL_NO_DISPLAY;
                        eglCore.context = EGL14.EGL_NO_CONTEXT;
                        eglCore.config = null;
                        // After shutdown the executor accepts no new tasks, though tasks already
                        // queued still run.
                        ExecutorService executor = thread.getExecutor();
                        if (executor != null) {
                            executor.shutdown();
                        }

                        return;
                    }

                    // throw null ends the branch for the compiler and raises a
                    // NullPointerException should the preceding call ever return.
                    NullChecks.throwUninitialized("eglCore");
                    throw null;
                }

                NullChecks.throwUninitialized("dummySurface");
                throw null;
            default:
                EglHelper helper = new EglHelper();
                helper.display = EGL14.EGL_NO_DISPLAY;
                helper.context = EGL14.EGL_NO_CONTEXT;
                if (helper.display == EGL14.EGL_NO_DISPLAY) {
                    helper.display = EGL14.eglGetDisplay(0);
                    if (helper.display != EGL14.EGL_NO_DISPLAY) {
                        // eglInitialize writes the major version into index 0 and the minor
                        // version into index 1 of this one array.
                        int[] version = new int[2];
                        if (EGL14.eglInitialize(helper.display, version, 0, version, 1)) {
                            if (helper.context == EGL14.EGL_NO_CONTEXT) {
                                // Indices 10 and 11 are overwritten next, turning that slot into
                                // one more attribute pair; the value at index 12 repeats the one
                                // that first stood at index 10, so the list still ends the same
                                // way.
                                int[] configAttributes = new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344, 0, 12344};
                                configAttributes[10] = 12610;
                                configAttributes[11] = 1;
                                EGLConfig[] configs = new EGLConfig[1];
                                int[] configCount = new int[1];
                                EGLConfig config;
                                // Only one config is requested; eglChooseConfig can succeed with
                                // zero matches and leave configs[0] null, which the null check
                                // below then handles like an outright failure.
                                if (!EGL14.eglChooseConfig(helper.display, configAttributes, 0, configs, 0, 1, configCount, 0)) {
                                    Log.w("EGL_CORE", "unable to find RGB8888 / 2 EGLConfig");
                                    config = null;
                                } else {
                                    config = configs[0];
                                }

                                if (config == null) {
                                    com.adjust.sdk.sig.f.a("Unable to find a suitable EGLConfig");
                                    return;
                                }

                                // Uses the same attribute key that is later queried and logged as
                                // the client version, asking for version 2.
                                int[] contextAttributes = new int[]{12440, 2, 12344};
                                // helper.context is still the no-context value here, so the new
                                // context shares objects with no other context.
                                EGLContext context = EGL14.eglCreateContext(helper.display, config, helper.context, contextAttributes, 0);
                                EglHelper.checkEglError("eglCreateContext");
                                helper.config = config;
                                helper.context = context;
                            }

                            int[] clientVersion = new int[1];
                            // Reads back the client version the context actually received, only
                            // for the debug log.
                            EGL14.eglQueryContext(helper.display, helper.context, 12440, clientVersion, 0);
                            AppUtils.logDebug(clientVersion[0], "EGLContext created, client version ", "EGL_CORE");
                            // The helper is stored on the thread before the surface is built, so a
                            // failure below still leaves thread.eglCore set while thread.renderer
                            // stays unset.
                            thread.eglCore = helper;
                            helper = thread.eglCore;
                            if (helper != null) {
                                EglSurfaceHolder holder = new EglSurfaceHolder(helper);
                                Object surfaceObject = holder.surface;
                                // getClass() throws NullPointerException on null, so these calls
                                // fail fast if the holder's surface or the no-surface value is
                                // missing.
                                surfaceObject.getClass();
                                EGLSurface surface = (EGLSurface) surfaceObject;
                                surfaceObject = EGL14.EGL_NO_SURFACE;
                                surfaceObject.getClass();
                                // A freshly built holder must start with no surface; any other
                                // value is treated as an illegal state.
                                if (surface == surfaceObject) {
                                    GlTracer.trace("gles log before creating fbo surface eglsb");
                                    // Both attribute values are 1; the holder's size is set to 1
                                    // by 1 once the surface exists.
                                    int[] surfaceAttributes = new int[]{12375, 1, 12374, 1, 12344};
                                    EGLSurface pbufferSurface = EGL14.eglCreatePbufferSurface(helper.display, helper.config, surfaceAttributes, 0);
                                    EglHelper.checkEglError("eglCreatePbufferSurface");
                                    if (pbufferSurface != null) {
                                        holder.surface = pbufferSurface;
                                        GlTracer.trace("gles log after creating fbo surface eglsb");
                                        holder.width = 1;
                                        holder.height = 1;
                                        // GL calls act on whatever context is current on the
                                        // calling thread, so the holder must be made current
                                        // before any texture work.
                                        holder.makeCurrent();
                                        int[] textureIds = new int[1];
                                        GLES20.glGenTextures(1, textureIds, 0);
                                        GLES20.glBindTexture(3553, textureIds[0]);
                                        // Storage is sized from the holder, so 1 by 1; passing
                                        // null data allocates the texture without uploading
                                        // pixels.
                                        GLES20.glTexImage2D(3553, 0, 6408, holder.width, holder.height, 0, 6408, 5121, null);
                                        GLES20.glTexParameterf(3553, 10240, 9729.0F);
                                        GLES20.glTexParameterf(3553, 10241, 9729.0F);
                                        GLES20.glTexParameterf(3553, 10242, 33071.0F);
                                        GLES20.glTexParameterf(3553, 10243, 33071.0F);
                                        // renderer is set only after every step has succeeded, and
                                        // teardown requires it to be non-null.
                                        thread.renderer = holder;
                                        return;
                                    } else {
                                        com.adjust.sdk.sig.f.a("surface was null");
                                        return;
                                    }
                                } else {
                                    ConfigurableDispatcher.throwIllegalState("surface already created");
                                }
                            } else {
                                NullChecks.throwUninitialized("eglCore");
                                throw null;
                            }
                        } else {
                            helper.display = null;
                            com.adjust.sdk.sig.f.a("unable to initialize EGL14");
                            return;
                        }
                    } else {
                        com.adjust.sdk.sig.f.a("unable to get EGL14 display");
                        return;
                    }
                } else {
                    com.adjust.sdk.sig.f.a("EGL already set up");
                    return;
                }
        }
    }
}
