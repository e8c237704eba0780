/*
 * Coroutine continuation that saves the resumed result and reenters RequestInterceptor.intercept
 * with itself as the continuation. The other arguments are passed as null. Its remaining fields
 * hold values for intercept across suspension points.
 */
package unnamed;

public final class SuspendCallContinuation4 extends Continuation2 {
    public final RequestInterceptor owner;
    public Object result;
    public int label;
    public RequestInterceptor first;
    public Object state;
    public RequestContext flow;
    public RequestLogger collector;
    public int index;
    public RequestScope second;
    public RequestChain third;
    public ImageRequest fourth;

    public SuspendCallContinuation4(RequestInterceptor interceptor, Continuation2 param) {
        super(param);
        this.owner = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumption for intercept.
        this.label |= 0x80000000;
        return RequestInterceptor.intercept(this.owner, null, null, null, null, null, null, this);
    }
}
