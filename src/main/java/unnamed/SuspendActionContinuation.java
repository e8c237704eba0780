/*
 * Resumption frame for ActionHandler.performAction: it stores the result, sets the sign bit of
 * state and calls performAction again, passing null and 0 for the other arguments along with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendActionContinuation extends Continuation2 {
    public Object result;
    public int state;
    public ActionOwner owner;

    public SuspendActionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ActionHandler.performAction(null, 0.0f, null, this);
    }
}
