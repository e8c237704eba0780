package unnamed;

/**
 * Shared holder of a boolean value.
 */
public final class BooleanFlag {
    public final boolean enabled;
    
    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * These are shared instances. The field is final, so neither ever changes.
     */
    public static final BooleanFlag ON = new BooleanFlag(true);
    
    public static final BooleanFlag OFF = new BooleanFlag(false);

    /** A waiter's flag, raised once its callback has stored a value (ResultCallback9 kind 20). */
    public volatile boolean value;

    /** A lowered flag for one wait. */
    public BooleanFlag() {
        this(false);
    }
}
