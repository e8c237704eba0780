package unnamed;

import android.graphics.Bitmap;

/**
 * Takes a loaded bitmap (the target type NoOpBitmapTarget implements; DispatchRunnable2's image
 * callback delivers to it).
 */
public interface BitmapConsumer {
    void onBitmapLoaded(Bitmap bitmap);
}
