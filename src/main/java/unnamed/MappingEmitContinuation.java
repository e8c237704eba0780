/*
 * Resumption frame for MappingFlowCollector.emit: it stores the resumed value in result and
 * re-enters emit with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class MappingEmitContinuation extends c92 {
    public Object result;
    public int label;
    public final MappingFlowCollector flow;

    public MappingEmitContinuation(MappingFlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
