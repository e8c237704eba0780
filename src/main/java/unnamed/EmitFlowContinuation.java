/*
 * Resumes a suspended emit on the captured MappingFlowCollector: it keeps the resumed result, sets
 * the top bit of label, and calls emit again with a null value and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitFlowContinuation extends Continuation2 {
    public Object result;
    public final MappingFlowCollector collector;
    public int label;

    public EmitFlowContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
