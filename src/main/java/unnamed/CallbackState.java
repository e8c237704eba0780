package unnamed;

/**
 * Whether a JSON request's callback has run (JsonCallbackHandler sets it once the success or the
 * error callback has returned).
 */
public final class CallbackState {
    public boolean completed;
}
