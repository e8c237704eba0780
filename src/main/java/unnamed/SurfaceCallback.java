/*
 * Callback pair for when a rendering Surface becomes available and when it is released.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceCallback {
    void onSurfaceReady(Surface surface);

    void onSurfaceReleased();
}
