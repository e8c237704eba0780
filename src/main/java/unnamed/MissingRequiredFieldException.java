/*
 * Unchecked exception whose fixed message reports that a message lacked required fields, without
 * naming which fields were missing.
 */
package unnamed;

public final class MissingRequiredFieldException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;

    public MissingRequiredFieldException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
