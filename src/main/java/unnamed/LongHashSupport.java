package unnamed;

/** The long steps of the generated hashCode and toString (see HashSupport). */
public final class LongHashSupport {
    private LongHashSupport() {
    }

    public static int addLong(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }

    /** Appends label, value, intLabel and intValue in order. */
    public static void appendWithInt(StringBuilder builder, String label, String value, String intLabel, int intValue) {
        builder.append(label);
        builder.append(value);
        builder.append(intLabel);
        builder.append(intValue);
    }
}
