package unnamed;

/** The answered outcome of a request that DelayedLifecycleObserver posts to its sourceData: the parsed body. */
public final class SuccessResponse {
    public final Object body;

    public SuccessResponse(Object body) {
        this.body = body;
    }
}
