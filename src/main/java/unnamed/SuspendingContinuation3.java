/*
 * Continuation for owner.fetchText. On resume it stores the result, sets the sign bit of label and
 * calls fetchText again with itself. A suspension marker is passed straight back, and any direct
 * result is returned boxed.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation3 extends ContinuationBase {
    public int label;
    public final SettingsApiSource owner;
    public Object result;

    public SuspendingContinuation3(SettingsApiSource settingsApiSource, ContinuationBase continuation) {
        super(continuation);
        this.owner = settingsApiSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object handleCacheAndFetch = this.owner.fetchText(null, this);
        if (handleCacheAndFetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return handleCacheAndFetch;
        }
        return ResultBoxes.box(handleCacheAndFetch);
    }
}
