/*
 * IllegalStateException whose getMessage returns its own message field; the superclass is
 * constructed without a message.
 */
package unnamed;

public final class MessageIllegalStateException extends IllegalStateException {

    public final String message;

    public MessageIllegalStateException(String message) {
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
