/*
 * Measurer that reports a fixed minimum intrinsic width taken from its single value, and zero for
 * every other intrinsic query, including the side-specific width. Equality and hashing use only
 * that value.
 */
package unnamed;

public final class FixedInsets implements IntrinsicSizeMeasurer {
    public final int left;

    public FixedInsets(int i) {
        this.left = i;
    }

    @Override // unnamed.IntrinsicSizeMeasurer
    public int minIntrinsicWidth(MagnifierParams magnifierParams) {
        // Only this query reflects the stored value. For example, new FixedInsets(8) reports 8
        // here and 0 from the three other queries.
        return this.left;
    }

    @Override // unnamed.IntrinsicSizeMeasurer
    public int minIntrinsicWidthAt(MagnifierParams magnifierParams, SideDirection sideDirection) {
        return 0;
    }

    @Override // unnamed.IntrinsicSizeMeasurer
    public int minIntrinsicHeight(MagnifierParams magnifierParams) {
        return 0;
    }

    @Override // unnamed.IntrinsicSizeMeasurer
    public int minIntrinsicHeightAt(MagnifierParams magnifierParams, SideDirection sideDirection) {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FixedInsets) && this.left == ((FixedInsets) obj).left;
    }

    public int hashCode() {
        // Scales the value by 31 twice, so equal values give equal hashes; for example, 2 gives
        // 1922.
        return this.left * 31 * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Insets(left=0, top=");
        return AppUtils.appendAndGet(this.left, ", right=0, bottom=0)", sb);
    }
}
