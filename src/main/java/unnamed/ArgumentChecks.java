package unnamed;

/** Shared throw helper of the compiled code: an argument out of its range. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
