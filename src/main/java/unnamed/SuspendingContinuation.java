/*
 * A continuation that belongs to MixedFlowCollector.emitStartOnce. On resumption it stores the
 * result, marks label with its sign bit and calls emitStartOnce again with itself, so the
 * suspended work continues from the state kept in label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final MixedFlowCollector owner;

    public SuspendingContinuation(MixedFlowCollector mixedFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = mixedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit lets emitStartOnce tell a resumed call apart from a fresh one; the
        // remaining bits of label still hold the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emitStartOnce(0, this);
    }
}
