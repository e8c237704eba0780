package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throw helpers the compiled Kotlin code calls by these names. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** A failed check() or error(): IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed check() or error(): IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed require(): IllegalArgumentException with the message. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An exhaustive when that matched no branch. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A required value that is missing: NullPointerException with the message. */
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A required value that is missing: NullPointerException with the message. */
    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    /** A required value that is missing: NullPointerException with the message. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A view binding whose layout lacks a required view: NullPointerException with the message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** RuntimeException with the message and its cause. */
    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
