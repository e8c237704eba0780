/*
 * Represents a text size as one long that holds a unit type and a float value. Static helpers
 * decode the packed form and format it as "Unspecified", a value with ".sp" or ".em", or
 * "Invalid". Instances wrap the long and compare and hash on it alone.
 */
package unnamed;

public final class TextUnit {
    public static final TextUnitType[] TYPE_VALUES;
    public static final long UNSPECIFIED;
    public final long packedValue;

    static {
        // Each index 0, 1 and 2 holds the type's own bit pattern, so getType turns the byte in
        // bits 32..39 back into that pattern.
        TYPE_VALUES = new TextUnitType[] {new TextUnitType(0L), new TextUnitType(0x1_0000_0000L), new TextUnitType(0x2_0000_0000L)};
        UNSPECIFIED = LanguageList.packFloatBits(Float.NaN, 0L);
    }

    public static final boolean equalsRaw(final long l, final long l2) {
        return l == l2;
    }

    // The type is stored in bits 32..39, the float value in the low 32 bits
    public static final long getType(long l) {
        return TYPE_VALUES[(int)((l & 0xff00000000L) >>> 32)].type;
    }

    public static final float getValue(long l) {
        return Float.intBitsToFloat((int)(l & 0xffffffffL));
    }

    public static final boolean isEm(final long l) {
        return (0xff00000000L & l) == 0x2_0000_0000L;
    }

    public static String format(long p0) {
        final long type = getType(p0);
        if (TextUnitType.equalsRaw(type, 0L)) {
            return "Unspecified";
        } else if (TextUnitType.equalsRaw(type, 0x1_0000_0000L)) {
            // Example: 0x1_3F80_0000 has type byte 1 and low bits for 1.0f, giving "1.0.sp".
            return getValue(p0) + ".sp";
        } else if (TextUnitType.equalsRaw(type, 0x2_0000_0000L)) {
            return getValue(p0) + ".em";
        } else {
            return "Invalid";
        }
    }

    public TextUnit(long p0) {
        this.packedValue = p0;
    }

    @Override
    public final boolean equals(Object p0) {
        return p0 instanceof TextUnit && this.packedValue == ((TextUnit)p0).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return TextUnit.format(this.packedValue);
    }
}
