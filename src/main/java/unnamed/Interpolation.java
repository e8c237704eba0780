package unnamed;

/** The face tracker's smoothing of a landmark coordinate from frame to frame. */
public final class Interpolation {
    private Interpolation() {
    }

    /**
     * Moves {@code current} toward {@code target} by {@code factor} (0.45 keeps 55% of the last value); a
     * coordinate the landmarker could not give (NaN) keeps {@code fallback}.
     */
    public static float smooth(float target, float current, float factor, float fallback) {
        if (Float.isNaN(target)) {
            return fallback;
        }
        return current + (target - current) * factor;
    }
}
