/*
 * Holds suspended-call state for FlowCollector.emit: invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark a resumption, and calls emit again with null and this
 * continuation.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation17 extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowCollector this$0;

    public EmitContinuation17(FlowCollector flowEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = flowEmitter;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
