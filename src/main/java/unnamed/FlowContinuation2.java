/*
 * Resume frame for FetchHandler.runSuspend: it keeps the owner, source, result and label, and on
 * resumption stores the result, sets the sign bit of label and calls runSuspend again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation2 extends Continuation2 {
    public PendingCollector owner;
    public Object result;
    public ValueHolder4 source;
    public int label;

    public FlowContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FetchHandler.runSuspend(null, this);
    }
}
