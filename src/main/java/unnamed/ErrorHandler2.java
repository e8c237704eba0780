package unnamed;

/**
 * Each callback returns a boolean whose meaning the caller decides.
 */
public interface ErrorHandler2 {
    boolean onError(Exception exc);

    boolean onResult(xc0 result);
}
