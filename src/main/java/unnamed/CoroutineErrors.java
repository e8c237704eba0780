package unnamed;

/** Throw helpers the compiled Kotlin code calls by these names. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** A failed check() or error(): IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
