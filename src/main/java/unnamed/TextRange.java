/*
 * Wraps one long that packs two ints, one in the high 32 bits and one in the low 32 bits; format
 * prints the high one first. The static helpers work directly on such a raw long. equals and
 * hashCode use only packedValue.
 */
package unnamed;

public final class TextRange {
    public static final int ZERO_INDEX = 0;
    public static final long ZERO = ActivityHelper.pack(0, 0);
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equalsPacked(long packedValue, Object other) {
        if (!(other instanceof TextRange)) {
            return false;
        }
        return packedValue == ((TextRange) other).packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final boolean isCollapsed(long packed) {
        // Example: high 3 and low 3 is collapsed; high 5 and low 2 is not.
        return ((int) (packed >> 32)) == ((int) (packed & 4294967295L));
    }

    public static final int getLength(long packed) {
        // Independent of order: high 7 and low 2 give min 2, max 7 and length 5, as do high 2 and
        // low 7.
        return getMax(packed) - getMin(packed);
    }

    public static final int getMax(long packed) {
        return Math.max((int) (packed >> 32), (int) (4294967295L & packed));
    }

    public static final int getMin(long packed) {
        return Math.min((int) (packed >> 32), (int) (4294967295L & packed));
    }

    public static final boolean isReversed(long packed) {
        // True only when the high int exceeds the low one, for example high 7 and low 2.
        return ((int) (packed >> 32)) > ((int) (packed & 4294967295L));
    }

    public static String format(long packed) {
        int start = (int) (packed >> 32);
        return d71.r(new StringBuilder("TextRange(").append(start).append(", "), (int) (packed & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object other) {
        return equalsPacked(this.packedValue, other);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
