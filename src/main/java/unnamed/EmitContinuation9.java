/*
 * The continuation for the collector's emit. On resume it stores the result, marks label and
 * re-enters emit with itself and a null value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation9 extends Continuation2 {
    public Object result;
    public int label;
    public final MixedFlowCollector collector;

    public EmitContinuation9(MixedFlowCollector wrapper, Continuation continuation) {
        super(continuation);
        this.collector = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so emit can tell it apart from a
        // fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
