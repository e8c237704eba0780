/*
 * Resumes a suspended lookup by calling getByTime with 0 on the held Grid and passing this
 * continuation along. It returns the suspension marker unchanged, or else the boxed result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchUserContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final Grid repository;
    public FetchUserContinuation(final Grid grid, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.repository = grid;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        Object result = this.repository.getByTime(0L, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return ResultBoxes.box(result);
    }
}
