/*
 * Value wrapper around one packed long. equals and hashCode use only packedValue, and toString
 * prints the raw long. CENTER packs 0.5f twice with ColorResourcesKt.packFloats.
 */
package unnamed;

public final class TransformOrigin {
    public static final int ZERO;
    public static final long CENTER;

    static {
        ZERO = 0;
        CENTER = ColorResourcesKt.packFloats(0.5f, 0.5f);
    }

    public TransformOrigin(long j) {
        this.packedValue = j;
    }
    /**
     * Static, so a raw packed value can be printed without wrapping it in an instance.
     */
    public static String describe(long j) {
        return "TransformOrigin(packedValue=" + j + ')';
    }
    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransformOrigin) {
            long otherValue = ((TransformOrigin) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
    public final long packedValue;
}
