/*
 * Continuation for SuspendingAdapter.loadAll: invokeSuspend stores the result, sets the sign bit
 * of label to mark a resumption, and calls loadAll again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendWrapperContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendingAdapter adapter;

    public SuspendWrapperContinuation(SuspendingAdapter suspendingAdapter, Continuation2 continuation) {
        super(continuation);
        this.adapter = suspendingAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadAll = this.adapter.loadAll(this);
        // The suspension marker passes through unchanged; any other result goes through
        // ResultBoxes.box.
        if (loadAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            obj2 = loadAll;
        } else {
            obj2 = ResultBoxes.box(loadAll);
        }
        return obj2;
    }
}
