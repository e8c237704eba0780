package unnamed;

/**
 * Measures with the given constraints. onReset does nothing unless overridden.
 */
public interface Measurer {
    default void onReset() {
    }

    TwilightCalculator measure(Constraints constraints, long value);
}
