/*
 * Exception type that carries a message and, optionally, the cause that triggered it; it cannot be
 * subclassed.
 */
package unnamed;

public final class DataParseException extends IllegalStateHolder {
    private static final long serialVersionUID = 577033016879783994L;

    public DataParseException(String str) {
        super(str);
    }

    public DataParseException(String str, Throwable cause) {
        super(str, cause);
    }
}
