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
        // Re-enters resumeEntrance with itself and reports what it returns: either suspension,
        // with the real outcome reaching the caller later through completion, or the outcome.
        return this.owner.resumeEntrance(this);
    }
}
