/*
 * Measure scope that forwards every density and unit conversion to a wrapped scope while reporting
 * its own layout direction. Its layout method clamps sizes and checks that they fit in 24 bits
 * before building SimpleLayoutMetrics.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DelegatingMeasureScope implements Density, LayoutDirectionAware {
    public final LayoutDirectionAware density;
    /**
     * Returned by getLayoutDirection in place of the wrapped scope's direction. isRtl still asks
     * the wrapped scope, so the two answers come from different sources.
     */
    public final TextDirection layoutDirection;

    public DelegatingMeasureScope(LayoutDirectionAware layoutDirectionAware, TextDirection textDirection) {
        this.density = layoutDirectionAware;
        this.layoutDirection = textDirection;
    }

    @Override
    public final long intToSp(int i) {
        return this.density.intToSp(i);
    }

    @Override
    public final long sizeToDpSize(long j) {
        return this.density.sizeToDpSize(j);
    }

    @Override
    public final long dpToSp(float f) {
        return this.density.dpToSp(f);
    }

    @Override
    public final boolean isRtl() {
        return this.density.isRtl();
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float textUnitToPx(long j) {
        return this.density.textUnitToPx(j);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final TextDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final float intToDp(int i) {
        return this.density.intToDp(i);
    }

    @Override
    public final long pxToSp(float f) {
        return this.density.pxToSp(f);
    }

    @Override
    public final float dpToPx(float f) {
        return this.density.dpToPx(f);
    }

    @Override
    public final long dpSizeToSize(long j) {
        return this.density.dpSizeToSize(j);
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final float pxToDp(float f) {
        return this.density.pxToDp(f);
    }

    @Override
    public final float textUnitToDp(long j) {
        return this.density.textUnitToDp(j);
    }

    @Override
    public final LayoutMetrics layout(int i, int i2, Map map, Function1 function1, Function1 function12) {
        // Negative sizes are clamped to 0 before the range check, so only sizes that are too large
        // can reach the failure.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // The mask keeps the top 8 bits, so any set bit means a value above 16777215. For example,
        // 16777216 has bit 24 set and fails, while 16777215 passes.
        if ((i & (-16777216)) != 0 || ((-16777216) & i2) != 0) {
            Check.fail("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The clamped size pair, the alignment map and the first Function1 go into
        // SimpleLayoutMetrics.
        return new SimpleLayoutMetrics(i, i2, map, function1);
    }
}
