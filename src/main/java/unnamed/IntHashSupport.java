package unnamed;

/** The int steps of the generated hashCode and toString (see HashSupport). */
public final class IntHashSupport {
    private IntHashSupport() {
    }

    public static int addInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    /** Appends firstLabel, first, secondLabel and second. */
    public static void appendInts(int first, int second, String firstLabel, String secondLabel, StringBuilder builder) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }
}
