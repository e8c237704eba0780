package unnamed;

/**
 * Shared throw helper of the compiled code. fail() is the end of R8's try-with-resources close
 * helper (AppUtils.closeQuietly): a resource of no closable kind is an IllegalArgumentException.
 */
public final class CollectionsThrower {
    private CollectionsThrower() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    /** An argument out of range (an empty coefficient array, a zero location). */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwInvalid() {
        throw new IllegalArgumentException();
    }

    /** Logs a warning (LineApiResponse's "check isSuccess first"). */
    public static void warn(String message) {
        android.util.Log.w("CollectionsThrower", message);
    }
}
