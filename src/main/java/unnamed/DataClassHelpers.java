package unnamed;

/**
 * Outlined steps of generated data-class methods: hash steps ((result + hash of value) *
 * multiplier) and toString appends.
 */
public final class DataClassHelpers {

    private DataClassHelpers() {
    }

    public static int hashLong(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }

    public static int hashWithBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashWithString(int result, int multiplier, String value) {
        return (result + value.hashCode()) * multiplier;
    }

    /** Appends label, value and the next label. */
    public static void appendLongField(StringBuilder sb, String label, long value, String nextLabel) {
        sb.append(label);
        sb.append(value);
        sb.append(nextLabel);
    }

    public static String appendAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
