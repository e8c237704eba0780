/*
 * Mutable layout data for a child in a row or column: a weight, a fill flag and an optional
 * cross-axis alignment, compared by value.
 */
package unnamed;

public final class RowColumnParentData {
    public float weight;
    public boolean fill;
    public CrossAlignment crossAxisAlignment;

    public RowColumnParentData() {
        // Defaults are zero weight, fill on and no alignment.
        this.weight = 0.0f;
        this.fill = true;
        this.crossAxisAlignment = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData rowColumnParentData = (RowColumnParentData) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.weight, rowColumnParentData.weight) != 0) {
            return false;
        }
        if (this.fill != rowColumnParentData.fill) {
            return false;
        }
        return Checks.areEqual(this.crossAxisAlignment, rowColumnParentData.crossAxisAlignment);
    }

    @Override
    public final int hashCode() {
        int m = FragmentEffectUtils.combineBooleanHash(Float.hashCode(this.weight) * 31, 31, this.fill);
        CrossAlignment alignment = this.crossAxisAlignment;
        return (m + (alignment == null ? 0 : alignment.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        // flowLayoutData is always printed as null.
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=" + ((Object) null) + ')';
    }
}
