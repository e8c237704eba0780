package unnamed;

/**
 * Holds one SharedInstance, created once during class initialization.
 */
public abstract class SharedInstanceHolder {
    public static final SharedInstance sharedInstance;

    static {
        sharedInstance = new SharedInstance();
    }
}
