package tv.quasalia.android;

import unnamed.ContinuationBase;
import unnamed.SuspendMarker;

/**
 * Continuation for resumeEntrance; label and result carry the suspended state between calls.
 */
public final class ResumeEntranceContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final EntranceActivity.EntranceLifecycleObserver owner;

    public ResumeEntranceContinuation(EntranceActivity.EntranceLifecycleObserver observer, ContinuationBase completion) {
        super(completion);
        this.owner = observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the state machine as being resumed.
        this.label |= Integer.MIN_VALUE;
        // The real outcome reaches the caller later through completion, so this always reports
        // suspension after re-entering resumeEntrance with itself.
        this.owner.resumeEntrance(this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
