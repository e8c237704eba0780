package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers the compiled Kotlin code calls by these names: check() and require() failures and a
 * when without a matching branch.
 */
public final class os7 {
    private os7() {
    }

    /** A failed check(): IllegalStateException with the message. */
    public static void i(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed require(): IllegalArgumentException with the message. */
    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An exhaustive when that matched no branch. */
    public static void c() {
        throw new NoWhenBranchMatchedException();
    }
}
