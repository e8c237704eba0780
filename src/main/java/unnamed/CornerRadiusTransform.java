/*
 * Configures the BackgroundModel passed as the only argument and returns Unit. Its four-entry
 * corner radii array is filled from radius according to mode, and the stroke width is applied in
 * every mode. Mode 0 fills the first two entries, mode 1 the last two, and any other mode all
 * four.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CornerRadiusTransform implements Function1 {
    public final int mode;
    public final int strokeWidth;
    public final int radius;

    /**
     * The arguments come in the order radius, strokeWidth, mode, which differs from the field
     * order, so callers must match this signature.
     */
    public CornerRadiusTransform(int radius, int strokeWidth, int mode) {
        this.mode = mode;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = UnitResult.INSTANCE;
        int strokeWidth = this.strokeWidth;
        int radius = this.radius;
        BackgroundModel backgroundModel = (BackgroundModel) obj;
        switch (mode) {
            // Example: radius 8 and stroke 2 in mode 0 give radii {8, 8, 0, 0} and stroke width 2.
            case 0:
                float f = radius;
                backgroundModel.setCornerRadii(new float[]{f, f, 0.0f, 0.0f});
                backgroundModel.setStrokeWidth(strokeWidth);
                return unit;
            case 1:
                float f2 = radius;
                backgroundModel.setCornerRadii(new float[]{0.0f, 0.0f, f2, f2});
                backgroundModel.setStrokeWidth(strokeWidth);
                return unit;
            default:
                float f3 = radius;
                backgroundModel.setCornerRadii(new float[]{f3, f3, f3, f3});
                backgroundModel.setStrokeWidth(strokeWidth);
                return unit;
        }
    }
}
