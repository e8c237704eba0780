package unnamed;

/** The failed outcome of a request that DelayedLifecycleObserver posts to its sourceData. */
public final class ErrorResponse extends ApiResponse {
    public ErrorResponse(ApiError error) {
        super(error);
    }
}
