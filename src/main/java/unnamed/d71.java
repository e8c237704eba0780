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
}
