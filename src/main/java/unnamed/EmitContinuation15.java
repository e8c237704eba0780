/*
 * Suspension frame for MappingFlowCollector.emit. On resumption it stores the result, sets the
 * label's top bit and re-enters emit with itself, so emit continues where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation15 extends Continuation2 {
    public Object result;
    public int label;
    public final MappingFlowCollector flowCollector;

    public EmitContinuation15(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
        super(continuation);
        this.flowCollector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.flowCollector.emit(null, this);
    }
}
