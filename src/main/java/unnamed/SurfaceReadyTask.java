package unnamed;

import android.view.Surface;

/**
 * Posted by TextureSurfaceListener on its callback's handler when the texture's surface is made: the
 * callback gets the new surface.
 */
public final class SurfaceReadyTask implements Runnable {
    public final int kind;
    public final SurfaceCallback callback;
    public final Surface surface;

    public SurfaceReadyTask(SurfaceCallback callback, Surface surface, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.surface = surface;
    }

    @Override
    public final void run() {
        callback.onSurfaceReady(surface);
    }
}
