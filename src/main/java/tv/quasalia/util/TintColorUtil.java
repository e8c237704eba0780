/*
 * Applies color filters to an ImageView, to a TextView's compound drawables or to a view's
 * background. It also computes a complementary color by turning the hue half a circle in HSL and
 * converting back to RGB. Drawables are mutated before filtering so drawables sharing their state
 * keep their look; the ImageView methods filter the view itself. SRC_IN is the default mode: it
 * keeps a drawable's shape and replaces its colors.
 */
package tv.quasalia.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ColorConverter;

public class TintColorUtil {

    public static void tintImage(ImageView target, int color) {
        target.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void tintImage(ImageView target, int color, PorterDuff.Mode mode) {
        target.setColorFilter(color, mode);
    }

    public static void tintCompound(TextView target, int color, int gravity) {
        tintCompound(target, color, gravity, PorterDuff.Mode.SRC_IN);
    }

    public static void tintCompound(TextView target, int color, int gravity, PorterDuff.Mode mode) {
        Drawable[] drawables = target.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom in that order. gravity must
        // equal one of those four constants exactly, so START, END or combined values change
        // nothing, and missing drawables are skipped.
        switch (gravity) {
            case Gravity.LEFT:
                if (drawables[0] != null)
                    drawables[0].mutate().setColorFilter(color, mode);
                break;
            case Gravity.TOP:
                if (drawables[1] != null)
                    drawables[1].mutate().setColorFilter(color, mode);
                break;
            case Gravity.RIGHT:
                if (drawables[2] != null)
                    drawables[2].mutate().setColorFilter(color, mode);
                break;
            case Gravity.BOTTOM:
                if (drawables[3] != null)
                    drawables[3].mutate().setColorFilter(color, mode);
                break;
        }
    }

    /**
     * Tints the view's background drawable (mutated, so drawables sharing its state keep theirs).
     */
    public static void tintBackground(android.view.View target, int color) {
        Drawable background = target.getBackground();
        if (background != null)
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static int getComplementaryColor(int colorToInvert) {
        float[] hsl = new float[3];
        ColorConverter.rgbToHsl(Color.red(colorToInvert), Color.green(colorToInvert),
                Color.blue(colorToInvert), hsl);
        // Hue is turned by 180 degrees within 0 to 360, so 30 becomes 210 and 200 becomes 20. 180
        // becomes 360, which is why sector 6 shares case 5.
        hsl[0] = (hsl[0] > 180) ? hsl[0] - 180f : hsl[0] + 180f;

        // Convert the rotated HSL color back to RGB
        final float c = (1f - Math.abs(2f * hsl[2] - 1f)) * hsl[1];
        final float x = c * (1f - Math.abs( (hsl[0] / 60f) % 2f - 1f ));
        final float m = hsl[2] - 0.5f * c;

        int r=0, g=0, b=0;
        // The 60-degree sector decides which channel gets c, x or 0. Hue 180 with saturation 1 and
        // lightness 0.5 gives c = 1, x = 1, m = 0, sector 3, and so (0, 255, 255).
        switch ((int)hsl[0] / 60) {
            case 0:
                r = (int) Math.round( 255 * (c + m) );
                g = (int) Math.round( 255 * (x + m) );
                b = (int) Math.round( 255 * (0 + m) );
                break;

            case 1:
                r = (int) Math.round( 255 * (x + m) );
                g = (int) Math.round( 255 * (c + m) );
                b = (int) Math.round( 255 * (0 + m) );
                break;

            case 2:
                r = (int) Math.round( 255 * (0 + m) );
                g = (int) Math.round( 255 * (c + m) );
                b = (int) Math.round( 255 * (x + m) );
                break;

            case 3:
                r = (int) Math.round( 255 * (0 + m) );
                g = (int) Math.round( 255 * (x + m) );
                b = (int) Math.round( 255 * (c + m) );
                break;

            case 4:
                r = (int) Math.round( 255 * (x + m) );
                g = (int) Math.round( 255 * (0 + m) );
                b = (int) Math.round( 255 * (c + m) );
                break;

            case 5:
            case 6:
                r = (int) Math.round( 255 * (c + m) );
                g = (int) Math.round( 255 * (0 + m) );
                b = (int) Math.round( 255 * (x + m) );
                break;
        }
        return Color.rgb(
                ColorConverter.toChannel(r),
                ColorConverter.toChannel(g),
                ColorConverter.toChannel(b)
        );
    }

}
