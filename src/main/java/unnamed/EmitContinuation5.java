/*
 * Continuation for MappingFlowCollector.emit. invokeSuspend stores the resumed result and sets the
 * sign bit of label, then re-enters emit with this same object so emit can pick up where it
 * suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends Continuation2 {
    public final MappingFlowCollector collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }

    public EmitContinuation5(MappingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
}
