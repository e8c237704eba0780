/*
 * Crops a bitmap to fill an exact output size: it scales the source evenly until it covers the
 * target on both sides, then centers it so the overflow is cut off equally. Pixels are drawn into
 * a bitmap taken from the supplied pool, and a matching source size is returned as is. Every
 * instance writes the same fixed identifier bytes into the disk cache key, reports equal to every
 * other instance and shares one hash code, so any two instances act as the same cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    /**
     * Fixed identifier fed to the cache digest; it does not depend on any instance state, in line
     * with equals and hashCode.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = TransformationUtils.DEFAULT_PAINT;
        // Exact size match skips all drawing and returns the caller's own bitmap, not a pooled
        // copy.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        // Cross-multiplying compares aspect ratios without division: srcW*outH > srcH*outW means
        // the source is relatively wider than the target.
        int scaledWidth = toTransform.getWidth() * outHeight;
        int scaledHeight = toTransform.getHeight() * outWidth;
        float dx = 0.0F;
        float scale;
        float dy;
        // Scale to cover the target and center the overflowing side
        if (scaledWidth > scaledHeight) {
            // Wider source: match heights and center horizontally. Example 200x100 into 100x100
            // gives scale 1.0 and dx = (100 - 200) * 0.5 = -50, so 50 px is cut from each side.
            scale = (float) outHeight / toTransform.getHeight();
            dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
            dy = 0.0F;
        } else {
            // Taller or equal-ratio source: match widths and center vertically, leaving dx at 0.
            scale = (float) outWidth / toTransform.getWidth();
            dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
        }
        matrix.setScale(scale, scale);
        // The +0.5 then int cast rounds the offsets to whole pixels before translating.
        matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
        // A source with no config gets an ARGB_8888 target.
        Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        // Carries the source's alpha flag over to the pooled bitmap, whose earlier state is
        // otherwise unknown.
        result.setHasAlpha(toTransform.hasAlpha());
        TransformationUtils.applyMatrix(toTransform, result, matrix);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}
