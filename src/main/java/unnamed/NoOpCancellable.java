package unnamed;

/*
 * A no-op implementation of the Cancellable interface.
 */

public final class NoOpCancellable implements Cancellable {

    /**
     * Shared stateless instance. Start and cancel do nothing, so any call order is harmless.
     */
    public static final NoOpCancellable instance = new NoOpCancellable();

    @Override
    public void start() {
    }

    @Override
    public void cancel() {
    }
}
