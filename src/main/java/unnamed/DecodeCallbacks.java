package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Glide's callbacks around one bitmap decode (TypedHolder2's kinds): reset is called once the
 * bounds are read, recycle once the bitmap is decoded, with the pool that takes it back on error.
 */
public interface DecodeCallbacks {
    void reset();

    void recycle(BitmapPool bitmapPool, Bitmap bitmap);
}
