/*
 * Continuation object for DataRepository.collectAll: when resumed it saves the result and calls
 * collectAll again with itself, boxing any result that is not the suspended marker.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final DataRepository sky;

    public SuspendWrapper(DataRepository sky, ContinuationBase continuation) {
        super(continuation);
        this.sky = sky;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the usual Kotlin coroutine convention for marking
        // a resumed call to collectAll.
        this.label |= Integer.MIN_VALUE;
        Object objCollectAll = this.sky.collectAll(this);
        return objCollectAll == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollectAll : ResultBoxes.box(objCollectAll);
    }
}
