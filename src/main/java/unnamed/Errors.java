package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throw helpers the compiled Kotlin code calls by these names. */
public final class Errors {
    private Errors() {
    }

    /** A failed check() or error(): IllegalStateException with the message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed check() or error(): IllegalStateException with the message. */
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed require(): IllegalArgumentException with the message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An exhaustive when that matched no branch. */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** An exhaustive when that matched no branch. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A required value that is missing: NullPointerException with the message. */
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A view binding whose layout lacks a required view: NullPointerException with the message. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** A view binding whose layout lacks a required view: NullPointerException with the message. */
    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    /** first()/single() on an empty collection: NoSuchElementException with the message. */
    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** An exhaustive when that matched no branch. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
