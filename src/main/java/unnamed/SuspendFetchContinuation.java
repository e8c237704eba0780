/*
 * Resumption frame for FetchHandler.fetch: it stores the result, sets the sign bit of state and
 * calls fetch again with null and itself. It also carries Lifecycle and ValueHolder4 fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.Lifecycle;

public final class SuspendFetchContinuation extends Continuation2 {
    public Object result;
    public int state;
    public Lifecycle owner;
    public ValueHolder4 target;

    public SuspendFetchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FetchHandler.fetch(null, this);
    }
}
