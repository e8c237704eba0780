package unnamed;

/**
 * Throws the exceptions the view-binding code raises for a missing required view.
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A failed check() (OpenJsseTlsFactory). */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed require() (SwitchLambda2). */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
