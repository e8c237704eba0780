/*
 * Bundles a decoded Bitmap with a metadata Map and an int version, each assigned once in the
 * constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int version;

    public CachedBitmap(Bitmap bitmap, Map metadata, int version) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.version = version;
    }
}
