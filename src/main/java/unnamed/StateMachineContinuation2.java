/*
 * Holds a suspend call's locals between suspensions; resuming stores the result and calls the
 * owner again with this continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateMachineContinuation2 extends ContinuationBase {
    public String tag;
    public final SuspendArgument owner;
    public Session session;
    public Function1 request;
    public SuspendArgument stateMachine;
    public int label;
    public Object result;

    public StateMachineContinuation2(SuspendArgument suspendLambda, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the owner that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
