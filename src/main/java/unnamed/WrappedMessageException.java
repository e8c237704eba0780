/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package unnamed;

public final class WrappedMessageException extends Exception {
    public WrappedMessageException(String str) {
        super(str);
    }
}
