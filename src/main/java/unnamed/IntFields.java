package unnamed;

/**
 * An outlined hash step of generated hashCode methods: (hash of value + result) * multiplier.
 */
public final class IntFields {

    private IntFields() {
    }

    public static int mixInt(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }
}
