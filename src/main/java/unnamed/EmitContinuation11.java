/*
 * Continuation frame for a suspending emit. On resumption it stores the incoming result, sets the
 * sign bit of label and calls the collector's emit with a null value, passing itself as the
 * continuation.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation11 extends ContinuationBase {

    public Object captured;
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuation11(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.collector = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
