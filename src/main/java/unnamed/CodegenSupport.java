package unnamed;

/**
 * An outlined step of generated hashCode methods: (result + hash of value) * multiplier.
 */
public final class CodegenSupport {

    private CodegenSupport() {
    }

    public static int hashWithBoolean(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }
}
