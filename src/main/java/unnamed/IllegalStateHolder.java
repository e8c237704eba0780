package unnamed;

/**
 * Written from its callers (in no file of the tree): the unchecked exception MultiRoleHelper and
 * WebViewDelegate throw for a state they can't handle, and DataParseException extends; the three
 * constructors its callers use.
 */
public class IllegalStateHolder extends IllegalStateException {
    public IllegalStateHolder() {
        super();
    }

    public IllegalStateHolder(String message) {
        super(message);
    }

    public IllegalStateHolder(String message, Throwable cause) {
        super(message, cause);
    }
}
