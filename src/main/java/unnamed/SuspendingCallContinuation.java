/*
 * Resume frame for TimeSourceState.await: on resume it saves the result, sets label's top bit and
 * calls await again with 0 and itself; collector is not set here.
 */
package unnamed;

public final class SuspendingCallContinuation
extends Continuation2 {
    public Object result;
    public AnimationValue collector;
    public final TimeSourceState this$0;
    public int label;

    public SuspendingCallContinuation(TimeSourceState timeSourceState, Continuation2 continuation) {
        super(continuation);
        this.this$0 = timeSourceState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.await(0L, this);
    }
}
