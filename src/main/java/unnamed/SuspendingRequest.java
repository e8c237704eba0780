/*
 * Continuation for Cache.fetch. On resume it stores the result, sets the sign bit of label, and
 * calls fetch again with null and itself.
 */
package unnamed;

public final class SuspendingRequest extends Continuation2 {
    public final Cache cache;
    public Object result;
    public int label;

    public SuspendingRequest(Cache cache, Continuation2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.fetch(
                null,
                this);
    }
}
