/*
 * Checked exception that carries a FailureReason next to its message.
 */
package unnamed;

public final class ReasonedException
extends Exception {
    public final FailureReason reason;

    public ReasonedException(String message, FailureReason reason) {
        super(message);
        this.reason = reason;
    }
}
