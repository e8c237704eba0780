/*
 * Resumes a query: stores the result and marks label as resumed, then calls queryWithLimit again
 * with zero, nulls and itself. The suspend marker is passed through unchanged; any finished value
 * is wrapped in a CallResult.
 */
package unnamed;

public final class FetchContinuation5 extends Continuation2 {
    public Object result;
    public int label;
    public final CoroutineDelegate source;

    public FetchContinuation5(CoroutineDelegate delegate, Continuation2 continuation2) {
        super(continuation2);
        this.source = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object queryResult = this.source.queryWithLimit(0L, null, null, this);
        return queryResult == SuspendMarker.COROUTINE_SUSPENDED ? queryResult : new CallResult(queryResult);
    }
}
