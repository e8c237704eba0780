package unnamed;

/**
 * A time source read as invoke() (ConfigurableDispatcher answers it with the server clock's
 * current time).
 */
public interface FeatureStateCallback {
    long invoke();
}
