/*
 * Continuation object that re-enters TimerHolder.execute when resumed. invokeSuspend stores the
 * incoming result in L$4, sets the sign bit of label, and passes itself as the continuation with
 * null for the other two arguments, so execute receives the result and the marked label through
 * this object.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
    public Object l$0;

    public CapturedState l$1;

    public int l$2;

    public int l$3;

    public Object L$4;

    public int label;

    public final TimerHolder this$0;

    public FlowContinuation(TimerHolder owner, ContinuationBase completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$4 = result;
        this.label |= Integer.MIN_VALUE;
        return TimerHolder.execute(this.this$0, null, null, this);
    }
}
