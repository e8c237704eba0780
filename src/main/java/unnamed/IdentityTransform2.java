/*
 * No-op image transformation shared through INSTANCE: transform returns the given resource
 * unchanged for any size, and updateDiskCacheKey adds nothing to the digest.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransform2 implements ContextTransformation {
    public static final IdentityTransform2 INSTANCE = new IdentityTransform2();

    @Override // unnamed.ContextTransformation
    public final ImageResource transform(Context context, ImageResource resource, int width, int height) {
        return resource;
    }

    @Override // unnamed.ContextTransformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
