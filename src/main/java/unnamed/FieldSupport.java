package unnamed;

/**
 * Outlined steps of a generated data class: the non-null checks of its parameters, string and
 * boolean hash steps ((result + hash of value) * multiplier) and a toString append.
 */
public final class FieldSupport {

    private FieldSupport() {
    }

    public static void checkNotNull(Object... values) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
        }
    }

    public static int mixString(int result, int multiplier, String value) {
        return (result + value.hashCode()) * multiplier;
    }

    public static int mixBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    /** Appends label, first, secondLabel and second. */
    public static void appendStrings(StringBuilder sb, String label, String first, String secondLabel, String second) {
        sb.append(label);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
    }
}
