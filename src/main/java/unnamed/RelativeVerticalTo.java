/*
 * A value type for a relative vertical move by dy, built on IntHolder with the tag 3.
 */
package unnamed;

public final class RelativeVerticalTo extends IntHolder {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalTo)) {
            return false;
        }
        // Float.compare makes NaN equal to itself and makes 0.0f differ from -0.0f, which matches
        // Float.hashCode.
        return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return AttributeTypes.appendValueAndClose(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
