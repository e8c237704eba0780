/*
 * Resumption frame for DensityDelegate.awaitFinished: it stores the resumed result, sets the sign
 * bit of state and re-enters awaitFinished with itself.
 */
package unnamed;

public final class FlowStateContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final DensityDelegate owner;

    public FlowStateContinuation(DensityDelegate delegate, Continuation2 completion) {
        super(completion);
        this.owner = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitFinished(this);
    }
}
