package unnamed;

/** Throw helpers the compiled Kotlin code calls by these names. */
public final class StateChecks {
    private StateChecks() {
    }

    /** A failed check() or error(): IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed check() without a message. */
    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }
}
