/*
 * Resumption point for MappingFlowCollector.emit. On resumption it records the result, sets the
 * sign bit of label, re-enters emit with a null value and this continuation, and returns whatever
 * emit returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final MappingFlowCollector this$0;

    public FlowEmitContinuation(MappingFlowCollector $outer, Continuation $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
