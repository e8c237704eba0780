/*
 * Continuation that saves the locals, label and result of a SuspendStateMachine.resume call, so
 * that resume can continue from the step it stopped at.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendRestartContinuation extends Continuation2 {

    public Object firstLocal;

    public Object secondLocal;

    public Object thirdLocal;

    public Object fourthLocal;

    public Object fifthLocal;

    public Object sixthLocal;

    public Object seventhLocal;

    public PagingViewModel2 stateMachine;

    public Object result;

    public int label;

    public final SuspendStateMachine owner;

    public SuspendRestartContinuation(SuspendStateMachine owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the next resume call as a restart with this
        // continuation, while the lower bits still hold the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
