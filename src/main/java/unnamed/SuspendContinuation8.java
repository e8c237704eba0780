/*
 * Continuation for the owner's suspending load, which is called with a null first argument. Each
 * resume stores the value, sets the high bit of label, and re-enters load. A suspended marker is
 * passed through as it is; any other outcome is boxed.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation8 extends Continuation2 {

    public Object result;
    public int label;
    public final FootprintApi owner;

    public SuspendContinuation8(FootprintApi owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.load(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
