/*
 * Continuation state for a suspend call that emits to a FlowCollector: on resumption it records
 * the result and then calls emit again with itself.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends Continuation2 {

    public Object result;

    public FlowCollector savedEmitter;

    public Object savedValue;

    public int label;

    public final FlowCollector emitter;

    public EmitContinuation(FlowCollector flowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object as the continuation; savedEmitter and
        // savedValue are not set here.
        return this.emitter.emit(null, this);
    }
}
