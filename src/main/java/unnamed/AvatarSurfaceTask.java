/*
 * Runs one of three jobs on a shared renderer state, chosen by the action code it was built with.
 * Code 0 tears down the renderer: it clears and destroys the native renderer under the state lock,
 * releases the Surface, posts a code 1 task to the main looper, then quits the render thread. Code
 * 1 detaches the renderer from the splash processor and releases that processor. Any other code
 * renders one frame, but only while the state is live, flipped, dirty and has a positive size. It
 * picks sub-image rendering once a 30-frame warm-up has passed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import tv.quasalia.android.broadcast.avatar.AvatarRenderProducer;
import tv.quasalia.avatar.kit.NativeBridge;

public final class AvatarSurfaceTask implements Runnable {
    public final int action;
    public final AvatarRenderProducer host;

    public AvatarSurfaceTask(AvatarRenderProducer host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void run() {
        boolean useSubImage = false;
        // 0: tear down the renderer, 1: show the splash on the main thread, otherwise: render a frame
        switch (action) {
            case 0:
                {
                    AvatarSurfaceRenderer state = host.state;
                    // The first locked step clears the native surface and zeroes the view size, so
                    // a render task that takes the lock afterwards fails its size check and draws
                    // nothing.
                    synchronized (state) {
                        state.flipped = false;
                        if (!state.released) {
                            AvatarSurfaceRenderer.checkResult(
                                    NativeBridge.INSTANCE.nativeClearSurface(state.nativeHandle), "nativeClearSurface");
                            state.viewWidth = 0;
                            state.viewHeight = 0;
                        }
                    }
                    state = host.state;
                    synchronized (state) {
                        if (!state.released) {
                            // The released flag is set before the native object is destroyed, so
                            // every later render or clear guarded by it is skipped. The handle is
                            // reset to 0 afterwards.
                            state.released = true;
                            state.flipped = false;
                            NativeBridge.INSTANCE.nativeDestroy(state.nativeHandle);
                            state.nativeHandle = 0L;
                        }
                    }
                    Surface surface = host.surface;
                    if (surface != null) {
                        surface.release();
                    }
                    host.surface = null;
                    // The splash cleanup is handed to the main thread as a code 1 task rather than
                    // run here on the render thread.
                    new Handler(Looper.getMainLooper()).post(new AvatarSurfaceTask(host, 1));
                    host.renderThread.quit();
                    break;
                }
            case 1:
                host.getSplashProcessor().removeSource(host.renderer);
                host.getSplashProcessor().release();
                break;
            default:
                {
                    AvatarSurfaceRenderer state = host.state;
                    synchronized (state) {
                        // All five conditions must hold, so a frame after teardown, before
                        // flipping, with nothing dirty or with a zero size is skipped silently.
                        if (!state.released && state.flipped && state.dirty
                                && state.viewWidth > 0 && state.viewHeight > 0) {
                            float[] transform = ((AnimationInputRaw) state.backgroundParams.get()).toFloatArray();
                            HeartbeatState subImage = state.heartbeatLock;
                            if (subImage.subImageReady) {
                                if (!subImage.subImageVisible) {
                                    // Count frames up to 30; once reached, the warm-up is finished
                                    int count = subImage.warmupFrames.get() >= 30 ? 30 : subImage.warmupFrames.incrementAndGet();
                                    if (subImage.subImageActive && count >= 30) {
                                        subImage.subImageVisible = true;
                                    }
                                }
                                // The choice follows isActive(), not the visibility flag set
                                // above. Sub-image rendering is considered only when the sub-image
                                // is ready.
                                useSubImage = subImage.isActive();
                            }
                            int result;
                            if (useSubImage) {
                                result = NativeBridge.INSTANCE.nativeRenderSubImage(
                                        state.nativeHandle, transform, state.viewWidth, state.viewHeight);
                            } else {
                                result = NativeBridge.INSTANCE.nativeRender(
                                        state.nativeHandle, transform, state.viewWidth, state.viewHeight);
                            }
                            // A nonzero native result is only logged with the library's last error
                            // message. No retry is made and the dirty flag is left unchanged.
                            if (result != 0) {
                                Log.w("AvatarSurfaceRenderer",
                                        "render failed: code=" + result + " msg="
                                        + NativeBridge.INSTANCE.nativeLastErrorMessage());
                            }
                        }
                    }
                    break;
                }
        }
    }
}
