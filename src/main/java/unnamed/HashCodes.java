package unnamed;

/** The hash steps of the compiled data classes' hashCode(). */
public final class HashCodes {

    private HashCodes() {
    }

    /** One step of a data class hash: (acc + value) * multiplier. */
    public static int mix(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** The same step under the name its other callers use. */
    public static int combine(int value, int acc, int multiplier) {
        return mix(value, acc, multiplier);
    }
}
