package unnamed;

/**
 * Captured once when the class is first initialised.
 */
public abstract class StartupClock {
    public static final int initialValue;
    public static final long startNanos;

    static {
        initialValue = 0;
        // nanoTime has no fixed origin, so this is useful only as a base for elapsed-time
        // differences.
        startNanos = System.nanoTime();
    }
}
