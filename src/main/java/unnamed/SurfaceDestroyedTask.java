package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Posted by TextureSurfaceListener on its callback's handler when the texture goes away: the callback
 * is told the surface is gone, then the surface is released and, unless kept, the texture too (the
 * listener told TextureView not to release it).
 */
public final class SurfaceDestroyedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Surface surface;
    public final SurfaceTexture texture;
    public final boolean keepTexture;

    public SurfaceDestroyedTask(Object target, Surface surface, SurfaceTexture texture, boolean keepTexture, int kind) {
        this.kind = kind;
        this.target = target;
        this.surface = surface;
        this.texture = texture;
        this.keepTexture = keepTexture;
    }

    @Override
    public final void run() {
        ((SurfaceCallback) target).onSurfaceReleased();
        surface.release();
        if (!keepTexture) {
            texture.release();
        }
    }
}
