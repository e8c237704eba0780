/*
 * ErrorWrapper whose constructor passes the throwable and ErrorSource straight up.
 */
package unnamed;

public final class WrappedThrowable
extends ErrorWrapper {
    public WrappedThrowable(Throwable throwable, ErrorSource source) {
        super(throwable, source);
    }
}
