/*
 * Failed-request exception, built with or without a message for BaseException.
 */
package unnamed;

public final class RequestFailedException extends BaseException {
    public RequestFailedException(String str) {
        super(str);
    }

    public RequestFailedException() {
    }
}
