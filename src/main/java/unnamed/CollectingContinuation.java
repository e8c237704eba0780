/*
 * Continuation that resumes SourceFlow.collect: it stores the resumed result, sets label's sign
 * bit, and re-enters collect with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectingContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SourceFlow flow;

    public CollectingContinuation(SourceFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
