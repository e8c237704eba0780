/*
 * Resumption point for a suspended Suspendable.fetch. invokeSuspend stores the result, sets the
 * sign bit of label and calls fetch again with this continuation and placeholder arguments.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchContinuation3 extends ContinuationBase {
    public int label;
    public Object result;
    public final Suspendable this$0;

    public FetchContinuation3(Suspendable $outer, ContinuationBase $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        $result = this.this$0.fetch(null, 0, 0L, this);
        // COROUTINE_SUSPENDED is passed through unwrapped; any other result is wrapped in a
        // ChannelResult.
        return $result == CoroutineSingletons.COROUTINE_SUSPENDED ? $result : new ChannelResult($result);
    }
}
