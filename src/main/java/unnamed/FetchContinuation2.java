/*
 * The saved state of a suspended RequestInterceptor.intercept call. Its fields keep values across
 * the suspension, and invokeSuspend re-enters intercept when the call resumes.
 */
package unnamed;

public final class FetchContinuation2 extends ContinuationBase {
    public RequestInterceptor savedInterceptor;
    public PendingRequest pendingRequest;
    public Object savedValue;
    public Object savedOther;
    public ValueRef firstRef;
    public ValueRef secondRef;
    public ValueRef thirdRef;
    public ValueRef fourthRef;
    public int label;
    public Object value;
    public final RequestInterceptor interceptor;

    public FetchContinuation2(RequestInterceptor requestInterceptor, ContinuationBase continuation) {
        super(continuation);
        this.interceptor = requestInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resumption. intercept is re-entered with null arguments and this
        // continuation, so anything it needs after resuming has to be held in this object's
        // fields.
        return RequestInterceptor.intercept(this.interceptor, null, null, null, null, this);
    }
}
