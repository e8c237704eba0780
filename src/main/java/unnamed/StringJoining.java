package unnamed;

/** The shrinker's outlined toString step: the value between a prefix and a suffix. */
public final class StringJoining {

    private StringJoining() {
    }

    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }
}
