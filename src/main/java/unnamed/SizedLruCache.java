/*
 * Limits an LruCache by the summed index of each BitmapSlot value, not by entry count.
 */
package unnamed;

import android.util.LruCache;

public final class SizedLruCache extends LruCache {
    public SizedLruCache(int maxSize) {
        super(maxSize);
    }

    @Override // android.util.LruCache
    public final int sizeOf(Object k, Object v) {
        String key = (String) k;
        return ((BitmapSlot) v).index;
    }
}
