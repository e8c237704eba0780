/*
 * Styles a BackgroundModel from the captured ThemeColors, with mode choosing the look. Mode 0
 * gives a 3 dp rounded fill with a 1 dp highlight border, and mode 2 gives a secondary fill with 8
 * dp corners. Mode 1 and any other mode give a 1 dp border with 16 dp corners and no fill. Sizes
 * come from DimensionUtilKt.getDp, and each call returns the Unit instance.
 */
package unnamed;

import tv.quasalia.util.DimensionUtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DimensionLambda implements Function1 {
    public final int mode;
    public final ThemeColors config;

    public DimensionLambda(ThemeColors themeColors, int i) {
        this.mode = i;
        this.config = themeColors;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = UnitResult.INSTANCE;
        ThemeColors config = this.config;
        BackgroundModel backgroundModel = (BackgroundModel) obj;
        switch (this.mode) {
            case 0:
                // Only the fields named in a case are written; the rest keep whatever the model
                // already held.
                backgroundModel.cornerRadius = DimensionUtilKt.getDp(3);
                backgroundModel.setColor(config.backgroundColor);
                backgroundModel.strokeWidth = DimensionUtilKt.getDp(1);
                backgroundModel.strokeColor = config.highlightBorderColor;
                return unit;
            // Mode 1 and the default branch set identical values, so a change to one look must be
            // made in both to keep them equal.
            case 1:
                backgroundModel.strokeWidth = DimensionUtilKt.getDp(1);
                backgroundModel.strokeColor = config.borderColor;
                backgroundModel.cornerRadius = DimensionUtilKt.getDp(16);
                return unit;
            case 2:
                backgroundModel.setColor(config.secondaryBackgroundColor);
                backgroundModel.cornerRadius = DimensionUtilKt.getDp(8);
                return unit;
            default:
                backgroundModel.strokeWidth = DimensionUtilKt.getDp(1);
                backgroundModel.strokeColor = config.borderColor;
                backgroundModel.cornerRadius = DimensionUtilKt.getDp(16);
                return unit;
        }
    }
}
