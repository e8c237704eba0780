package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap target that ignores the loaded bitmap. The int is not kept (it chose the kind of the merged
 * library class R8 gave it as superclass).
 */
public final class NoOpBitmapTarget implements BitmapConsumer {
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
    }

    public NoOpBitmapTarget(int i) {
    }
}
