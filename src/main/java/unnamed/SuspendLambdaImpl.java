/*
 * Continuation that resumes StateCollector.collectAndForward: on resume it saves the result, marks
 * the label, and calls that method again with itself so it can continue where it stopped.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaImpl extends Continuation2 {
    public StateCollector indexed;
    public FlowCollector collector;
    public Object result;
    public int label;
    public final StateCollector owner;

    public SuspendLambdaImpl(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resumption of the same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAndForward(null, this);
    }
}
