package unnamed;

/**
 * An outlined toString step: appends a long value, a label and an int value.
 */
public final class AppendHelper {

    private AppendHelper() {
    }

    public static void appendLongInt(StringBuilder sb, long first, String label, int second) {
        sb.append(first);
        sb.append(label);
        sb.append(second);
    }
}
