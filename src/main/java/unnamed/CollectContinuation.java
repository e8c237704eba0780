/*
 * Resume frame for DelegatingDensity.runWithTimeoutOrNull: it stores the result, sets label's top
 * bit, then re-enters that method with 0 and null, passing itself as the continuation.
 */
package unnamed;

public final class CollectContinuation
extends Continuation2 {
    public Object result;
    public final DelegatingDensity this$0;
    public int label;

    public CollectContinuation(DelegatingDensity density, ResumableContinuation completion) {
        super(completion);
        this.this$0 = density;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithTimeoutOrNull(0L, null, this);
    }
}
