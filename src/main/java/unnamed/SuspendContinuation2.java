/*
 * Continuation for a suspended call to the repository's setPinned(false). On resumption it
 * re-enters that call with itself and passes the outcome on.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendingAdapter repository;

    public SuspendContinuation2(SuspendingAdapter suspendingAdapter, Continuation2 continuation) {
        super(continuation);
        this.repository = suspendingAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering setPinned so that the call can tell a
        // resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.repository.setPinned(false, this);
        // The suspension marker is returned as is, and any other result is boxed.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxes.box(obj2);
    }
}
