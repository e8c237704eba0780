package unnamed;

/** The hash steps of compiled data-class hashCode()s: (hash of the value + the running hash) * the factor. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }

    public static int mix(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    public static int combine(int hash, int factor, boolean value) {
        return (Boolean.hashCode(value) + hash) * factor;
    }
}
