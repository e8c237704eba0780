/*
 * Holds fixed ripple alphas with no state: every instance equals every other, and hashCode uses
 * only the four constants, so equal instances hash alike.
 */
package unnamed;

public final class RippleAlphaValues {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RippleAlphaValues;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.1f) + ApiUrlBuilder.combineHash(0.08f, ApiUrlBuilder.combineHash(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
