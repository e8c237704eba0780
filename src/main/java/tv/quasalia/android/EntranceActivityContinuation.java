/*
 * Holds the resume state of EntranceViewModel.loadEntrance. On resume it stores the delivered
 * value in result, sets the sign bit of label and calls loadEntrance again with itself. It returns
 * the suspension marker unchanged and passes any other result through ResultBoxes.box.
 */
package tv.quasalia.android;

import unnamed.ResultBoxes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntranceActivityContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntranceActivity.EntranceViewModel this$0;

    public EntranceActivityContinuation(EntranceActivity.EntranceViewModel entranceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = entranceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objLoadEntrance = this.this$0.loadEntrance(this);
        if (objLoadEntrance == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objLoadEntrance;
        }
        return ResultBoxes.box(objLoadEntrance);
    }
}
