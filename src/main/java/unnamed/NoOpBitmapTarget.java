package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap target that ignores the loaded bitmap. The int is passed only to the superclass.
 */
public final class NoOpBitmapTarget implements BitmapConsumer {
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
    }

    public NoOpBitmapTarget(int i) {
    }
}
