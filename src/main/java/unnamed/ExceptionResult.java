/*
 * A CoroutineResult that carries an exception, which must not be null; a null argument throws
 * NullPointerException during construction.
 */
package unnamed;

public final class ExceptionResult extends CoroutineResult {
    public final Exception exception;

    public ExceptionResult(Exception exception) {
        if (exception == null)
            throw new NullPointerException("exception is marked non-null but is null");
        this.exception = exception;
    }
}
