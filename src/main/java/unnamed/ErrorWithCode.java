/*
 * Exception that passes a cause and an integer code up to CodedException.
 */
package unnamed;

public final class ErrorWithCode extends CodedException {
    public ErrorWithCode(Exception exception, int i) {
        super(exception, i);
    }
}
