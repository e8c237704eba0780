/*
 * Exception that wraps another exception together with an integer error code.
 */
package unnamed;

public final class ErrorCodeException extends CodedException {

    public ErrorCodeException(Exception exception, int errorCode) {
        super(exception, errorCode);
    }
}
