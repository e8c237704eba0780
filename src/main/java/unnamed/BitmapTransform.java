package unnamed;

import android.graphics.Bitmap;

/**
 * A transformation applied to a {@link Bitmap}, identified by a key.
 */
public interface BitmapTransform {

    /**
     * String that distinguishes this transformation from others applied to bitmaps.
     */
    String key();

    Bitmap transform(Bitmap source);

}
