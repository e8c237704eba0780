/*
 * Resumes a suspended MappingFlowCollector.emit: invokeSuspend stores the result, sets label's
 * sign bit to mark a resumption, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation3 extends Continuation2 {
    public Object result;
    public int label;
    public final MappingFlowCollector sourceFlow;

    public FlowEmitContinuation3(MappingFlowCollector flow, Continuation completion) {
        super(completion);
        this.sourceFlow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return sourceFlow.emit(null, this);
    }
}
