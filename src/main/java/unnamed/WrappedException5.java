package unnamed;

/**
 * Exception that can be used to wrap any kind of Exception
 */
public final class WrappedException5 extends Exception {
    /**
     * The wrapped throwable becomes the cause, and its toString() becomes the message.
     */
    public WrappedException5(Throwable wrapped) {
        super(wrapped);
    }
}
