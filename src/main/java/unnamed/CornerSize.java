/*
 * Represents a corner size given as a percentage, applied to a dimension taken from a packed size.
 * The value is checked against [0, 100] when constructed, and instances compare by value.
 */
package unnamed;

public final class CornerSize implements CornerSize2 {

    public final float size;

    public CornerSize(float f) {
        this.size = f;
        // Out-of-range values such as -1 or 150 are reported through ArgumentChecks.fail after the
        // field has been set.
        if (f < 0.0f || f > 100.0f) {
            ArgumentChecks.fail("The percent should be in the range of [0, 100]");

        }
    }

    @Override
    public final float toPx(long j, MagnifierParams magnifierParams) {
        float f = TimeValue.minDimension(j);
        // With size 25 and a minDimension of 80, the result is 25 / 100 × 80 = 20.
        return this.size / 100.0f * f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerSize)) {
            return false;
        }
        CornerSize cornerSize = (CornerSize) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.size, cornerSize.size) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return ExceptionsKt.concatFloat(new StringBuilder("CornerSize(size = "), this.size, "%)");
    }
}
