/*
 * Resumption frame for MappedFlow.collect: invokeSuspend saves the resumed value, sets label's top
 * bit and re-enters collect with a null collector and this frame, which keeps collector state
 * between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation2 extends ContinuationBase {
    public FilteringFlowCollector collectorState;
    public final MappedFlow flow;
    public int label;
    public Object result;

    public CollectContinuation2(MappedFlow mappedFlow, Continuation continuation) {
        super(continuation);
        this.flow = mappedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
