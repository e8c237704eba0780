/*
 * Path segment holding one x, y point. It is compared by both coordinates and printed as
 * ReflectiveQuadTo(x=…, y=…).
 */
package unnamed;

public final class QuadTo extends PathSegment {
    public final float x;
    public final float y;

    public QuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof QuadTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if(Float.compare(this.x, ((QuadTo)object0).x) != 0) {
            return false;
        }
        return Float.compare(this.y, ((QuadTo)object0).y) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is 31 × hash(x) + hash(y).
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 0x1F;
    }

    @Override
    public String toString() {
        return ExceptionsKt.appendAndClose(new StringBuilder("ReflectiveQuadTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
