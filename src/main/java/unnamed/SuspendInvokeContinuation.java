/*
 * Continuation for TimeoutSuspender.run. On resumption it stores the result, sets the top bit of
 * labelIndex and calls run again with null, 0L and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvokeContinuation extends Continuation2 {
    public ActionOwner flow;
    public TimeSourceState stateMachine;
    public Object result;
    public int labelIndex;

    public SuspendInvokeContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.labelIndex |= Integer.MIN_VALUE;
        return TimeoutSuspender.run(null,0L,this);
    }
}
