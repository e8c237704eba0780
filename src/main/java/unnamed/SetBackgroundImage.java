/*
 * Value holder wrapping a non-null Bitmap as a BackgroundImageSource, with equality, hashing and
 * the text form all delegated to the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SetBackgroundImage implements BackgroundImageSource {
    public final Bitmap bitmap;

    public SetBackgroundImage(Bitmap bitmapArg) {
        // getClass throws on a null bitmap at construction, and hashCode depends on the bitmap
        // being non-null.
        bitmapArg.getClass();
        this.bitmap = bitmapArg;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetBackgroundImage)) {
            return false;
        }
        SetBackgroundImage that = (SetBackgroundImage) other;
        if (!ObjectChecks.areEqual(this.bitmap, that.bitmap)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.bitmap.hashCode();
    }

    public final String toString() {
        return "SetBackgroundImage(bitmap=" + this.bitmap + ")";
    }
}
