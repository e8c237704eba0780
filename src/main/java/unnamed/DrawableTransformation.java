/*
 * Applies a bitmap transformation to a Drawable resource. The drawable is converted to a bitmap
 * resource through a bitmap pool, the wrapped transformation runs on that bitmap, and the result
 * is wrapped again with the context's resources. Equality, the hash and the disk cache key all
 * come only from the wrapped transformation, so two instances that differ only in logFailures
 * count as the same transformation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements ContextTransformation {
    public final ContextTransformation transformation;
    public final boolean logFailures;

    public DrawableTransformation(ContextTransformation wrapped, boolean allowDrawableTransformation) {
        this.transformation = wrapped;
        this.logFailures = allowDrawableTransformation;
    }

    @Override
    public final ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).a;
        Drawable drawable = (Drawable) resource.get();

        BitmapResourceWrapper bitmapResource = QimeiCentralController.toBitmapResource(bitmapPool, drawable, outWidth, outHeight);
        // A drawable that cannot be turned into a bitmap is returned untouched when logFailures is
        // false. When it is true, the failure goes to Dispatcher.throwIllegalArgumentPair with a
        // message naming the drawable, and null is returned if that call comes back.
        if (bitmapResource == null) {
            if (!this.logFailures) {
                return resource;
            }
            Dispatcher.throwIllegalArgumentPair("Unable to convert ", drawable, " to a Bitmap");
            return null;
        } else {
            ImageResource transformed = this.transformation.transform(context, bitmapResource, outWidth, outHeight);
            // A result equal to its input means the transformation produced nothing new, so the
            // temporary bitmap resource is recycled and the original drawable resource is returned
            // instead.
            if (transformed.equals(bitmapResource)) {
                transformed.recycle();
                return resource;
            } else {
                Resources resources = context.getResources();

                // A new bitmap was produced, so it is wrapped together with the context's
                // resources in a fresh BitmapResourceWrapper.
                return new BitmapResourceWrapper(resources, transformed);
            }
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof DrawableTransformation) {
            DrawableTransformation otherTransformation = (DrawableTransformation) other;
            return transformation.equals(otherTransformation.transformation);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.transformation.hashCode();
    }
}
