package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 tests whether an index is in range; any other mode maps the index to a pixel.
 */
public final class BitmapPixelFilter implements Function1 {
    public final int mode;
    public final Bitmap bitmap;

    public BitmapPixelFilter(Bitmap bitmap, int mode) {
        this.mode = mode;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object value) {
        int index = (Integer) value;
        switch (mode) {
            case 0: {
                // Whether the index still lies inside the bitmap
                int width = bitmap.getWidth();
                // True for indexes from 0 to width*height-1. For a 10x20 bitmap that is 0 to 199.
                return index < bitmap.getHeight() * width;
            }
            default: {
                // Pixels are indexed column by column; reddish pixels are filtered out
                int pixel = bitmap.getPixel(index / bitmap.getHeight(), index % bitmap.getHeight());
                Integer integer = pixel;
                // A red channel of 100 or more gives null; 99 keeps the boxed pixel.
                return Color.red(pixel) >= 100 ? null : integer;
            }
        }
    }
}
