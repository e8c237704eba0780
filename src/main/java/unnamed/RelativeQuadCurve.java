/*
 * Immutable path segment holding two relative offsets, (dx1, dy1) and (dx2, dy2), with value
 * equality over all four floats and a matching hash and text form.
 */
package unnamed;

public final class RelativeQuadCurve extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeQuadCurve(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeQuadCurve)) {
            return false;
        }
        RelativeQuadCurve relativeQuadToRelative = (RelativeQuadCurve) other;
        // Float.compare is used instead of ==, so NaN fields compare equal and 0.0 differs from
        // -0.0, keeping equals consistent with hashCode.
        if (Float.compare(this.dx1, relativeQuadToRelative.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeQuadToRelative.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeQuadToRelative.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relativeQuadToRelative.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order dx1, dy1, dx2, dy2, with a multiplier of 31 at each step,
        // then adds the hash of dy2.
        return Float.hashCode(this.dy2) + ApiUrlBuilder.combine(this.dx2, ApiUrlBuilder.combine(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return ExceptionsKt.appendLast(sb, this.dy2, ')');
    }
}
