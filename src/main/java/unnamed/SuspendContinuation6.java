/*
 * Continuation for suspending ActionHandler.perform: invokeSuspend stores the result, sets the
 * sign bit of label, and re-enters perform with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation6 extends Continuation2 {
    public Object result;
    public int label;

    public SuspendContinuation6(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ActionHandler.perform(null, null, this);
    }
}
