package unnamed;

/**
 * An outlined start of a generated toString method: prefix, first value, label and second value.
 */
public final class ToStringSupport {

    private ToStringSupport() {
    }

    public static StringBuilder startBuilder(long first, String prefix, String label, String second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(label);
        sb.append(second);
        return sb;
    }
}
