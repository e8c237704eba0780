package unnamed;

/**
 * Steps of the data classes' generated hashCode and toString: each add folds one field's hash into
 * the running result and multiplies it, ((result + hash) * multiplier).
 */
public final class HashSupport {
    private HashSupport() {
    }

    public static int addString(int result, int multiplier, String value) {
        return (result + value.hashCode()) * multiplier;
    }

    public static int addBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends the four strings in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
