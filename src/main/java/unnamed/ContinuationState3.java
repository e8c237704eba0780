/*
 * Continuation for a suspending sendHeartbeat call on the stored CompositeHelper. invokeSuspend
 * saves the resumed result, flags the label and calls sendHeartbeat again with zero arguments. A
 * suspension marker is passed straight back, and any finished value is boxed.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationState3 extends Continuation2 {
    public Object result;
    public int label;
    public final CompositeHelper flow;

    public ContinuationState3(CompositeHelper compositeHelper, Continuation2 continuation2) {
        super(continuation2);
        this.flow = compositeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Setting the top bit of label marks this continuation as resumed for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        outcome = this.flow.sendHeartbeat(0L, 0L, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return ResultBoxes.box(outcome);
    }
}
