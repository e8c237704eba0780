package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The throw helpers compiled Kotlin calls (a `when` without a match, a failed `require`). */
public final class Exceptions {
    private Exceptions() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
