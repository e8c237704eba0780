package unnamed;

/** AccountLinkCallback's name for NullChecks.throwUninitialized: a lateinit property read before it was set. */
public final class LateinitChecks {
    private LateinitChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        NullChecks.throwUninitialized(propertyName);
    }
}
