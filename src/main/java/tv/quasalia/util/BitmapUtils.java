/*
 * Builds new ARGB_8888 bitmaps from a source: either a circle cut from the centred square, or a
 * rectangle with rounded corners that can be squared one by one. Both paint a shape and fill it
 * from the source pixels, leaving everything outside the shape transparent.
 */
package tv.quasalia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public class BitmapUtils {

    public static Bitmap circleBitmap(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int size = Math.min(w, h);
        // Non-square input is centre-cropped first: 300x200 gives x = 50, y = 0, size 200, and
        // then a circle of radius 100.
        if (w != h) {
            int x = Math.max(((w - h) / 2), 0);
            int y = Math.max(((h - w) / 2), 0);
            source = Bitmap.createBitmap(source, x, y, size, size);
        }
        float r = ((float) size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the circle with the source pixels at the same coordinates; CLAMP only
        // affects drawing past the bitmap's edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(r, r, r, paint);

        return output;
    }

    /**
     * isTransparent must have at least four entries, read as top-left, top-right, bottom-right and
     * bottom-left; an entry of false keeps that corner square.
     */
    public static Bitmap roundBitmap(Bitmap bitmap, float radius, boolean[] isTransparent) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Filling a radius-sized square over a corner undoes the rounding of that corner in the
        // white mask.
        if (!isTransparent[0]) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isTransparent[1]) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!isTransparent[2]) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        if (!isTransparent[3]) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }

        // SRC_IN keeps the bitmap only where the white mask was drawn, so the rounded-off corners
        // stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        paint.setXfermode(null);

        return output;
    }
}
