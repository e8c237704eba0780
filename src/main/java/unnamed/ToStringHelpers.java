package unnamed;

/**
 * An outlined start of generated toString methods: prefix, first value, label, second value and
 * the next label.
 */
public final class ToStringHelpers {

    private ToStringHelpers() {
    }

    public static StringBuilder begin(String prefix, String secondLabel, String nextLabel, boolean first, boolean second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
        sb.append(nextLabel);
        return sb;
    }
}
