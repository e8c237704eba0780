/*
 * Holds the resume state for a suspend call made through SuspendingAdapter.invoke. On resumption
 * it stores the incoming result, marks the label, and calls invoke again with itself, so the
 * adapter's state machine can continue from the stored label and result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContinuationWrapper extends Continuation2 {
    public Object result;
    public final SuspendingAdapter adapter;
    public int label;

    public ContinuationWrapper(SuspendingAdapter adapter, Continuation2 completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object deferredMeta;
        this.result = result;
        // Sets the sign bit of the label, as the suspend state machine expects.
        this.label = Integer.MIN_VALUE | this.label;
        deferredMeta = this.adapter.invoke(null, null, this);
        // A suspended call passes the COROUTINE_SUSPENDED marker back unchanged; any other return
        // value is boxed before it goes back to the coroutine machinery.
        return deferredMeta == CoroutineSingletons.COROUTINE_SUSPENDED ? deferredMeta : ResultBoxes.box(deferredMeta);
    }
}
