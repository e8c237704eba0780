/*
 * Value object for a successful image load: the drawable, the request that produced it, a source
 * code, cache keys and two flags. Equality and hashing cover all seven fields, so two results
 * match only when every field matches.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache$Key;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSuccessResult
extends ImageResult {
    public final Drawable drawable;
    public final ImageRequest request;
    /**
     * The source is stored as an int and hashed through EnumHashHelper.ordinalHash rather than
     * directly.
     */
    public final int dataSource;
    public final MemoryCache$Key memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public ImageSuccessResult(Drawable drawable, ImageRequest imageRequest, int dataSource, MemoryCache$Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = imageRequest;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    /**
     * Drawable, request and keys are compared with null-tolerant equality; the int source and both
     * flags are compared by value.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageSuccessResult)) {
            return false;
        }
        ImageSuccessResult other = (ImageSuccessResult) object;
        if (!Intrinsics.areEqual(this.drawable, other.drawable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.request, other.request)) {
            return false;
        }
        if (this.dataSource != other.dataSource) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memoryCacheKey, other.memoryCacheKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diskCacheKey, other.diskCacheKey)) {
            return false;
        }
        if (this.isSampled != other.isSampled) {
            return false;
        }
        if (this.isPlaceholderCached != other.isPlaceholderCached) {
            return false;
        }
        return true;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    /**
     * Uses the usual 31-multiplier fold in field order. Drawable and request are dereferenced
     * directly, so they must be non-null, while a null cache key contributes 0. The sampled flag
     * is folded in through a helper, and the placeholder flag is added last without a final
     * multiply.
     */
    @Override
    public final int hashCode() {
        int n = this.drawable.hashCode() * 31;
        int n2 = (this.request.hashCode() + n) * 31;
        int n3 = (EnumHashHelper.ordinalHash(this.dataSource) + n2) * 31;
        MemoryCache$Key memoryCacheKey = this.memoryCacheKey;
        int n4 = (n3 + (memoryCacheKey != null ? memoryCacheKey.hashCode() : 0)) * 31;
        String diskCacheKey = this.diskCacheKey;
        int n5 = FragmentEffectUtils.addBooleanHash((n4 + (diskCacheKey != null ? diskCacheKey.hashCode() : 0)) * 31, 31, this.isSampled);
        return Boolean.hashCode(this.isPlaceholderCached) + n5;
    }
}
