/*
 * Immutable pair of a bitmap and the integer index stored alongside it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapSlot {
    public final Bitmap bitmap;
    public final int index;

    public BitmapSlot(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.index = i;
    }
}
