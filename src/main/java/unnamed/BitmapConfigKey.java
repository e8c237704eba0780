/*
 * Mutable key that matches bitmaps by size and a nullable Bitmap.Config. Equality and hash use
 * both fields, so neither may change while the key is in a hash map. evict hands the key itself to
 * the pool given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapConfigKey implements Evictable {
    public final qs7 pool;
    public int size;
    public Bitmap.Config config;

    public BitmapConfigKey(qs7 pool) {
        this.pool = pool;
    }

    @Override
    public final void evict() {
        pool.m0(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapConfigKey) {
            BitmapConfigKey other = (BitmapConfigKey) o;
            return this.size == other.size && EqualityUtils.nullSafeEquals(this.config, other.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: size 4 with a null config gives 4 * 31 + 0 = 124.
        int result = size * 31;
        return result + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapUtils.describe(size, config);
    }
}
