package unnamed;

import android.content.Context;

/**
 * Base interface for transformations that are dependent upon Android {@link Context}s.
 */
public interface ContextTransformation extends CacheKey {

    /**
     * Implementations also receive the requested output width and height.
     */
    ResourceHandle transform(Context context, ResourceHandle resource, int outWidth, int outHeight);
}
