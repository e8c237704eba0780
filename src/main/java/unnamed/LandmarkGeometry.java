package unnamed;

/** Precondition checks that the shrinker gathered under this name. */
public final class LandmarkGeometry {
    private LandmarkGeometry() {
    }

    /** Throws IllegalArgumentException when the condition does not hold. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
