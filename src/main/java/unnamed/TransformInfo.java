/*
 * Immutable value holding a scale and an x and y offset, with equals, hashCode and toString that
 * use all three fields.
 */
package unnamed;

public final class TransformInfo {
    public final float scale;
    public final float offsetX;
    public final float offsetY;

    public TransformInfo(float scale, float offsetX, float offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransformInfo)) return false;
        TransformInfo transformInfo = (TransformInfo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals in line with Float.hashCode.
        if (Float.compare(this.scale, transformInfo.scale) != 0) return false;
        if (Float.compare(this.offsetX, transformInfo.offsetX) != 0) return false;
        return Float.compare(this.offsetY, transformInfo.offsetY) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash chains scale, then offsetX through HashUtils.mix with 31, then adds offsetY's
        // hash, so equal values always give equal hashes.
        return Float.hashCode(this.offsetY) + HashUtils.mix(this.offsetX, Float.hashCode(this.scale) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TransformInfo(scale=");
        sb.append(this.scale);
        sb.append(", offsetX=");
        sb.append(this.offsetX);
        sb.append(", offsetY=");
        return StringBuilderUtils.appendLast(sb, this.offsetY, ")");
    }
}
