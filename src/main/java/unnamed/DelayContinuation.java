/*
 * Continuation frame for a SuspendingAdapter.fetchRange call: on resume it stores the result and
 * calls fetchRange(0, 0, this) again.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final SuspendingAdapter scope;

    public DelayContinuation(SuspendingAdapter suspendingAdapter, Continuation2 continuation) {
        super(continuation);
        this.scope = suspendingAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, marking this frame as a resumption rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object fetchRange = this.scope.fetchRange(0L, 0L, this);
        if (fetchRange == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchRange;
        }
        return ResultBoxes.box(fetchRange);
    }
}
