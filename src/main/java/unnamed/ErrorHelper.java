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
}
