/*
 * Final ErrorCodeException subtype that carries a message, a cause exception and an integer code.
 */
package unnamed;

public final class ApiFailureException extends ErrorCodeException {
    public ApiFailureException(String str, Exception exc, int i) {
        super(str, exc, i);
    }
}
