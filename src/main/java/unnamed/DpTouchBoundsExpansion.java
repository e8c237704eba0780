/*
 * A value type with no fields: equality, hash and text all use the same fixed constants, so any
 * two instances are equal and share one hash.
 */
package unnamed;

/**
 * Touch bounds expanded by 10dp at start and end and 40dp at top and bottom.
 */
public final class DpTouchBoundsExpansion {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Each Float.compare compares a constant with itself and always returns 0, so equality
        // depends only on the instanceof test.
        return other instanceof DpTouchBoundsExpansion
                && Float.compare(10.0F, 10.0F) == 0
                && Float.compare(40.0F, 40.0F) == 0
                && Float.compare(10.0F, 10.0F) == 0
                && Float.compare(40.0F, 40.0F) == 0;
    }

    @Override
    public final int hashCode() {
        // The constants are folded in the order start, top, end, bottom with multiplier 31, and
        // the hash of the constant true layout-direction flag is added at the end.
        return ApiUrlBuilder.combineHash(
                40.0F,
                ApiUrlBuilder.combineHash(
                        10.0F,
                        ApiUrlBuilder.combineHash(
                                40.0F,
                                Float.hashCode(10.0F) * 31,
                                31
                        ),
                        31
                ),
                31
        ) + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        // The text always reports isLayoutDirectionAware=true, since the class holds no flag that
        // could differ.
        return "DpTouchBoundsExpansion(start=" + DpValue.toDisplayString(10.0F) + ", top=" + DpValue.toDisplayString(40.0F)
                + ", end=" + DpValue.toDisplayString(10.0F) + ", bottom=" + DpValue.toDisplayString(40.0F)
                + ", isLayoutDirectionAware=true)";
    }
}
