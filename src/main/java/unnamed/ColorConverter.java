package unnamed;

import androidx.core.graphics.ColorUtils;

/** The colour helpers of androidx.core.graphics.ColorUtils that the code calls by these names. */
public final class ColorConverter {
    private ColorConverter() {
    }

    /** ColorUtils.RGBToHSL: hue in degrees [0, 360), saturation and lightness in [0, 1]. */
    public static void rgbToHsl(int r, int g, int b, float[] outHsl) {
        ColorUtils.RGBToHSL(r, g, b, outHsl);
    }

    /** A colour channel kept within 0..255. */
    public static int toChannel(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
