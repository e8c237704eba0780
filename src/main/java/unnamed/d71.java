package unnamed;

/**
 * R8's helper for unboxed enums: an enum value travels as its ordinal + 1 (0 = null). Only the
 * member that the compiled files call.
 */
public final class d71 {
    private d71() {
    }

    /** ordinal() of an unboxed enum value; a null value (0) throws NullPointerException. */
    public static int D(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** equals() of two unboxed enum values: the same constant (or both null). */
    public static boolean c(int value, int other) {
        return value == other;
    }

    /** The end of a compiled data class toString(): the last value, then the closing text. */
    public static String q(StringBuilder sb, float value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
