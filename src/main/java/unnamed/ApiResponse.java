package unnamed;

/**
 * A failed API call as its observers receive it: DelayedLifecycleObserver's statusData hands on the
 * ErrorResponse that ApiResponseCallback (kind 9) posts. The readers name the error under several
 * fields; each holds the same ApiError.
 */
public class ApiResponse {
    public final ApiError error;
    public final ApiError data;
    public final ApiError body;
    public final ApiError failure;
    public final ApiError response;

    public ApiResponse(ApiError error) {
        this.error = error;
        this.data = error;
        this.body = error;
        this.failure = error;
        this.response = error;
    }
}
