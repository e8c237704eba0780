/*
 * Unchecked exception that carries a message and the error that caused it.
 */
package unnamed;

public final class WrappedException3 extends RuntimeException {
    public WrappedException3(String message, Throwable error) {
        super(message, error);
    }
}
