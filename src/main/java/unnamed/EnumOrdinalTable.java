package unnamed;

public abstract class EnumOrdinalTable {
    // Switch table indexed by the ordinal of an int-backed enum value.
    public static final int[] mapping;

    static {
        // Only slot 0 maps to 1. Every other ordinal stays 0.
        int[] table = new int[ExceptionsKt.valuesOf(3).length];

        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        mapping = table;
    }
}
