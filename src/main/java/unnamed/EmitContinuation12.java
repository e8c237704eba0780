/*
 * Continuation for a suspending emit. On resume it stores the result, sets the sign bit of label
 * and calls owner.emit again with itself, so emit continues from the saved label and collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation12 extends ContinuationWrapper {

    public Object result;
    public int label;
    public FlowCollector collector;
    public final FilteringFlowCollector owner;

    public EmitContinuation12(FilteringFlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
