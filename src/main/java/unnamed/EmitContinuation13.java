/*
 * Resumes a suspended FlowMapCollector.emit. Each resume stores the result, sets label's sign bit
 * and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation13 extends Continuation2 {

    public int label;
    public Object result;
    public final FlowMapCollector flow;

    public EmitContinuation13(FlowMapCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object)null, this);
    }
}
