/*
 * Holds the resume state of EntranceViewModel.runEntranceSteps. Each resume stores the delivered
 * value in result, sets the sign bit of label, and calls runEntranceSteps again with this same
 * object as its continuation.
 */
package tv.quasalia.android;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntranceRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntranceActivity.EntranceViewModel this$0;

    public EntranceRefreshContinuation(EntranceActivity.EntranceViewModel entranceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = entranceViewModel;
    }

    /**
     * Passes on runEntranceSteps' outcome, which is either the result or the suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runEntranceSteps(this);
    }
}
