/*
 * Continuation for a suspending collect call on owner, in the Kotlin coroutine state-machine
 * style. Its fields keep collect's progress label and values across a suspension, and resuming
 * re-enters collect with this object.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation12 extends Continuation2 {
    public Object result;
    public int label;
    /**
     * savedState, savedValue, collector and flow hold values collect needs again after it resumes.
     */
    public Object savedState;
    public Object savedValue;
    public FlowCollector collector;
    public Flow flow;
    public final Flow owner;

    public SuspendContinuation12(Flow owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering collect
        this.label = this.label | Integer.MIN_VALUE;
        // Returns whatever collect returns, which is either the coroutine suspension marker or the
        // final result.
        return this.owner.collect(null, this);
    }
}
