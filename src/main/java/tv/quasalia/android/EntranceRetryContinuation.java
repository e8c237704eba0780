/*
 * Holds the resume state of EntranceViewModel.checkRegionPlayable. On resume it records the value,
 * sets the sign bit of label, and calls checkRegionPlayable again with false and itself, returning
 * whatever that call returns.
 */
package tv.quasalia.android;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntranceRetryContinuation extends ContinuationImpl {
    public boolean isFlagged;
    public Object result;
    public int label;
    public final EntranceActivity.EntranceViewModel this$0;

    public EntranceRetryContinuation(EntranceActivity.EntranceViewModel entranceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = entranceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkRegionPlayable(false, this);
    }
}
