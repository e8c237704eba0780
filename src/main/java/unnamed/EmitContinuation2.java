/*
 * Continuation frame for FlowMapCollector.emit that stores the resumed result and calls emit again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends Continuation2 {
    public int label;
    public final FlowMapCollector collector;
    public Object result;

    public EmitContinuation2(FlowMapCollector flowMapCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit so emit can tell that this frame is being resumed, not newly created.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
