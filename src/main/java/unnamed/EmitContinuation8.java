/*
 * Continuation for a suspended MappingFlowCollector.emit call. On resume it stores the result,
 * sets the sign bit of stateBits and calls emit again with itself, which reads its saved state
 * from this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation8 extends Continuation2 {
    public final MappingFlowCollector flow;
    public Object result;
    public int stateBits;

    public EmitContinuation8(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingFlowCollector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
