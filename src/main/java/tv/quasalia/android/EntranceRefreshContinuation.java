package tv.quasalia.android;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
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
     * runEntranceSteps' return value is discarded. The caller is always told this step suspended.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.runEntranceSteps(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
