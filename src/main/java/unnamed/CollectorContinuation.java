/*
 * Resumes a suspended emit on its MappingFlowCollector by storing the result and calling emit
 * again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends Continuation2 {
    public final /* synthetic */ MappingFlowCollector collector;
    public Object result;
    public int label;

    public CollectorContinuation(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume rather than a fresh emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
