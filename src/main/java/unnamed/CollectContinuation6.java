/*
 * Suspension frame for MultiSourceFlow.collect. On resumption it stores the result, sets the
 * label's top bit and re-enters collect with itself, so collect can continue from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation6 extends Continuation2 {
    public CollectScope slot;
    public Object result;
    public int label;
    public final MultiSourceFlow flow;

    public CollectContinuation6(MultiSourceFlow multiSourceFlow, Continuation continuation) {
        super(continuation);
        this.flow = multiSourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
