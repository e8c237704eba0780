package unnamed;

/**
 * Outlined steps of generated data-class methods for long fields.
 */
public final class LongFields {

    private LongFields() {
    }

    public static int mixLong(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }

    /** Appends label, value and the next label. */
    public static void appendLong(StringBuilder sb, String label, long value, String nextLabel) {
        sb.append(label);
        sb.append(value);
        sb.append(nextLabel);
    }
}
