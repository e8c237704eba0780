/*
 * RequestResult holding an ApiError; constructing it with null throws NullPointerException.
 */
package unnamed;

public final class WrappedError extends RequestResult {
    public final ApiError cause;

    public WrappedError(ApiError apiError) {
        super();
        apiError.getClass();
        this.cause = apiError;
    }
}
