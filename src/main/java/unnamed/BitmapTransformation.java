/*
 * Adapts a bitmap-only transformation to resources. It checks the target size, takes the bitmap
 * pool from the Glide instance for the context, runs the subclass transform and wraps the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ContextTransformation {
    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        if(Dimensions.isValid(outWidth, outHeight)) {
            BitmapPool bitmapPool = com.bumptech.glide.a.b(context).a;
            Bitmap source = (Bitmap)resource.get();
            // 0x80000000 (Integer.MIN_VALUE) in either dimension means the source bitmap's own
            // width or height is used. This matches the Target.SIZE_ORIGINAL case named in the
            // error text.
            Bitmap transformed = this.transform(bitmapPool, source, outWidth == 0x80000000 ? source.getWidth() : outWidth, outHeight == 0x80000000 ? source.getHeight() : outHeight);
            // When the subclass returns an equal bitmap, the original resource is handed back
            // instead of a new pooled one.
            return source.equals(transformed) ? resource : PooledBitmapResource.create(bitmapPool, transformed);
        }
        StringBuilder message = ApiUrlBuilder.buildMessage(outWidth, "Cannot apply transformation on width: ", outHeight, " or height: ", " less than or equal to zero and not Target.SIZE_ORIGINAL");
        // Rejected sizes reach this call with a message naming both values. The null return is
        // reached only if this call returns.
        ConfigurableDispatcher.throwIllegalArgument(message);
        return null;
    }

    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
