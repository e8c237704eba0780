package unnamed;

/**
 * The hash step of Kotlin's generated hashCode, as its callers name it: adds one field's hash
 * (0 for null) to the running result and multiplies by the multiplier.
 */
public final class HashCodeHelper {
    private HashCodeHelper() {
    }

    public static int addHash(int result, int multiplier, Object field) {
        return (result + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
