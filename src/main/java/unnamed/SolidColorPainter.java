/*
 * Brush that paints one packed color. applyTo resets the paint alpha to 1, multiplies the color's
 * own alpha by the requested alpha when that is not 1, sets the color and removes any shader.
 * Equality, hash and text form all depend on the color alone.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColorPainter extends BrushBase {
    public final long color;

    public SolidColorPainter(long color) {
        this.color = color;
    }

    /**
     * The requested alpha is folded into the color, not the paint's alpha, which is always reset
     * to 1.
     */
    @Override
    public final void applyTo(float alpha, long size, PaintController1 paintController) {
        float f = 1.0F;

        paintController.setAlpha2(f);

        long color = this.color;
        f = alpha;

        if (f != 1.0F) {
            float colorAlpha = AnimationSpecProvider.alpha(color);
            // For example, a color with alpha 0.5 painted at alpha 0.4 gets alpha 0.2; at alpha 1
            // the color is used as is.
            color = AnimationSpecProvider.copyWithAlpha(colorAlpha * f, color);
        }
        paintController.setColor2(color);

        Shader shader = (Shader) paintController.callback;

        // setShader2 is called only when a shader is present, so a paint without one is left
        // untouched.
        if (shader != null) {
            paintController.setShader2(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SolidColorPainter)) {
            return false;
        }

        // Colors are compared with colorEquals, not with ==.
        boolean bl = AnimationSpecProvider.colorEquals(this.color, ((SolidColorPainter) other).color);

        if (!bl) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash;
        int seed = AnimationSpecProvider.hashSeed;

        long l = this.color;
        // The hash comes only from the packed color value, so equal colors hash alike.
        hash = Long.hashCode(l);

        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        // The text has the form "SolidColor(value=" followed by the color text and ")".
        String string = "SolidColor(value=";
        stringBuilder = stringBuilder.append(string);

        string = AnimationSpecProvider.toColorString(this.color);
        stringBuilder = stringBuilder.append(string);

        string = ")";
        stringBuilder = stringBuilder.append(string);

        string = stringBuilder.toString();

        return string;
    }
}
