/*
 * Holds a paint shadow that can be faded by an alpha, moved through a matrix and copied.
 * applyShadow then sets or clears the shadow layer on a ShadowPaint from the current values.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

/**
 * Shadow settings: radius, offset and color.
 */
public final class ShadowStyle
{
    public float shadowRadius = 0;
    public float shadowDx = 0;
    public float shadowDy = 0;
    public int shadowColor = Color.TRANSPARENT;
    /**
     * Scratch buffer that transform reuses so mapping does not allocate on each call. Copies start
     * without one, so two styles never share it.
     */
    public float[] mappedPoints;

    public void applyShadow(int originalAlpha, ShadowPaint paint) {
        int shadowAlpha = Color.alpha(this.shadowColor);
        int desiredAlpha = PathUtil.clampColor(originalAlpha);
        Matrix sharedMatrix = MatrixUtils.sharedMatrix;
        // Multiplies the two alphas as fractions of 255. Shadow alpha 128 with a desired alpha of
        // 255 gives 128, and either one being 0 gives 0, which clears the layer.
        int finalAlpha = (int) (shadowAlpha / 255.0F * desiredAlpha / 255.0F * 255.0F);
        if (finalAlpha > 0)
        {
            int shadowColor = Color.argb(finalAlpha, Color.red(this.shadowColor),
                    Color.green(this.shadowColor), Color.blue(this.shadowColor));
            // Android removes the shadow layer when the radius is 0, so the radius is raised to at
            // least Float.MIN_VALUE to keep a sharp shadow.
            paint.setShadowLayer(Math.max(this.shadowRadius, Float.MIN_VALUE), this.shadowDx, this.shadowDy, shadowColor);
        }
        else
        {
            paint.clearShadowLayer();
        }
    }

    public void scaleAlpha(int otherAlpha) {
        int originalAlpha = Color.alpha(this.shadowColor);
        // Scales the stored alpha by PathUtil.clampColor(otherAlpha) / 255 and keeps the red,
        // green and blue parts unchanged.
        this.shadowColor = Color.argb(Math.round(PathUtil.clampColor(otherAlpha) * originalAlpha / 255.0F), Color.red(this.shadowColor),
                Color.green(this.shadowColor), Color.blue(this.shadowColor));
    }

    public void transform(Matrix matrix) {
        if(this.mappedPoints == null) {
            this.mappedPoints = new float[2];
        }
        this.mappedPoints[0] = this.shadowDx;
        this.mappedPoints[1] = this.shadowDy;
        // mapVectors ignores the matrix translation, so the offset is rotated and scaled but not
        // shifted.
        matrix.mapVectors(this.mappedPoints);
        this.shadowDx = this.mappedPoints[0];
        this.shadowDy = this.mappedPoints[1];
        this.shadowRadius = matrix.mapRadius(this.shadowRadius);
    }

    public ShadowStyle() {
    }

    public ShadowStyle(ShadowStyle original) {
        this.shadowRadius = original.shadowRadius;
        this.shadowDx = original.shadowDx;
        this.shadowDy = original.shadowDy;
        this.shadowColor = original.shadowColor;

        this.mappedPoints = null;
    }
}
