/*
 * Watches one TextureView and turns its SurfaceTexture into a Surface handed to a callback target
 * on callbackHandler. The texture, surface, target, handler and pending flag are guarded by lock;
 * each method copies what it needs inside the lock and posts work outside it. notifySurfaceReady
 * delivers the surface at once if one can be made, or records a pending request that
 * onSurfaceTextureAvailable later fulfils. onSurfaceTextureDestroyed hands the surface to the
 * target for teardown, or releases it when no target is set.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

/**
 * Tracks a {@link TextureView}'s surface and posts surface changes to the registered target;
 * errors are reported to the given {@link TaggedHolder}.
 */
public final class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
    public final ErrorSink callback; // a TaggedHolder's logError kind (TaggedHolder is left out, reason b)
    /**
     * Guards the mutable fields below between notifySurfaceReady and the TextureView callbacks.
     */
    public final Object lock = new Object();

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public Object callbackTarget;
    public Handler callbackHandler;
    public boolean pendingSurfaceReady;

    public TextureSurfaceListener(TextureView textureView, ErrorSink callback) {
        System.identityHashCode(this);
        this.pendingSurfaceReady = false;
        this.callback = callback;
        textureView.setSurfaceTextureListener(this);
    }

    public void notifySurfaceReady() {
        Surface currentSurface;
        Object currentCallbackTarget;
        Handler currentCallbackHandler;
        synchronized (lock) {
            // Three cases: a cached surface is reused; with no texture yet the request is
            // remembered for onSurfaceTextureAvailable; with a texture but no surface a new
            // Surface is built and cached.
            if (surface != null) {
                currentSurface = surface;
                pendingSurfaceReady = false;
            } else if (surfaceTexture == null) {
                pendingSurfaceReady = true;
                return;
            } else {
                currentSurface = new Surface(surfaceTexture);
                pendingSurfaceReady = false;
                surface = currentSurface;
            }
            currentCallbackTarget = callbackTarget;
            currentCallbackHandler = callbackHandler;
        }

        // Without both a target and a handler nothing is posted, yet the pending flag is already
        // cleared, so this request is not delivered later.
        if (currentCallbackTarget == null || currentCallbackHandler == null) {
            return;
        }
        currentCallbackHandler.post(new SurfaceReadyTask(
                (SurfaceCallback) currentCallbackTarget,
                currentSurface,
                0
        ));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        try {
            Surface currentSurface;
            Object currentCallbackTarget;
            Handler currentCallbackHandler;
            boolean currentPendingSurfaceReady;
            synchronized (lock) {
                // A new Surface is built for every texture that becomes available, replacing any
                // cached one.
                this.surfaceTexture = surfaceTexture;
                currentSurface = new Surface(surfaceTexture);
                surface = currentSurface;
                // The pending flag is read and cleared together under the lock, so a request made
                // before the texture existed is delivered once.
                currentPendingSurfaceReady = pendingSurfaceReady;
                pendingSurfaceReady = false;
                currentCallbackTarget = callbackTarget;
                currentCallbackHandler = callbackHandler;
            }

            // The surface is posted here only if notifySurfaceReady asked for it earlier.
            if (currentCallbackTarget == null || currentCallbackHandler == null || !currentPendingSurfaceReady) {
                return;
            }
            currentCallbackHandler.post(new SurfaceReadyTask( // DispatchRunnable4 kind 21 (left out) does the same
                    (SurfaceCallback) currentCallbackTarget,
                    currentSurface,
                    21
            ));
        } catch (Throwable throwable) {
            // Failures go to the error sink instead of escaping into the TextureView callback.
            callback.logError(throwable);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        try {
            Surface currentSurface;
            Object currentCallbackTarget;
            Handler currentCallbackHandler;
            synchronized (lock) {
                // A texture other than the tracked one is ignored; returning true lets the
                // TextureView release it.
                if (this.surfaceTexture != surfaceTexture) {
                    return true;
                }
                this.surfaceTexture = null;
                currentSurface = surface;
                // No Surface was ever made from this texture, so there is nothing to hand over and
                // the view may release it.
                if (currentSurface == null) {
                    return true;
                }
                surface = null;
                currentCallbackTarget = callbackTarget;
                currentCallbackHandler = callbackHandler;
            }

            if (currentCallbackTarget == null || currentCallbackHandler == null) {
                // With no target to notify, the Surface is released here and the view releases the
                // texture.
                currentSurface.release();
                return true;
            }
            currentCallbackHandler.post(new SurfaceDestroyedTask(
                    currentCallbackTarget,
                    currentSurface,
                    surfaceTexture,
                    false,
                    4
            ));
            // Returning false keeps the TextureView from releasing the texture; the texture and
            // the Surface go to the posted task instead.
            return false;
        } catch (Throwable throwable) {
            callback.logError(throwable);
            // After an error, true is returned so the view still releases the texture.
            return true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
