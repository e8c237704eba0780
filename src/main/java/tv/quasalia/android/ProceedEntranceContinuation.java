package tv.quasalia.android;

import unnamed.ContinuationBase;
import unnamed.SuspendMarker;

/**
 * Continuation for proceedEntrance; label and result carry the suspended state between calls.
 */
public final class ProceedEntranceContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final EntranceActivity.EntranceLifecycleObserver owner;

    public ProceedEntranceContinuation(EntranceActivity.EntranceLifecycleObserver observer, ContinuationBase completion) {
        super(completion);
        this.owner = observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters proceedEntrance with itself and passes on its outcome, which is either
        // the result or the suspension marker.
        return this.owner.proceedEntrance(this);
    }
}
