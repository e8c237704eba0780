/*
 * Continuation object used when MappingFlowCollector.emit suspends; on resume it keeps the result
 * and calls emit again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends Continuation2 {
    public Object result;
    public int label;
    public final MappingFlowCollector flow;

    public EmitContinuation6(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingFlowCollector;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label (Integer.MIN_VALUE) marks this as a resume before emit is
        // re-entered with a null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
