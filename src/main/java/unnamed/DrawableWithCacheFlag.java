/*
 * Value pair of a bitmap drawable and a boolean flag, usable as a hash key; two pairs are equal
 * only when both the drawables and the flags match.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableWithCacheFlag {

    public final BitmapDrawable drawable;

    public final boolean cacheFlag;

    public DrawableWithCacheFlag(BitmapDrawable bitmapDrawable, boolean z) {
        this.drawable = bitmapDrawable;
        this.cacheFlag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawableWithCacheFlag)) {
            return false;
        }
        DrawableWithCacheFlag drawableWithCacheFlag = (DrawableWithCacheFlag) obj;
        // The drawable must be non-null, because its equals is called directly.
        if (this.drawable.equals(drawableWithCacheFlag.drawable) && this.cacheFlag == drawableWithCacheFlag.cacheFlag) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.drawable.hashCode();
        // Computes drawable hash * 31 plus the flag hash, where Boolean.hashCode gives 1231 for
        // true and 1237 for false, so pairs that differ only in the flag hash differently.
        return Boolean.hashCode(this.cacheFlag) + (hashCode * 31);
    }
}
