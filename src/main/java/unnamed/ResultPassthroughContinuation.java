/*
 * Continuation that rethrows when its resume value is a failure and otherwise returns that value
 * unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResultPassthroughContinuation extends Continuation2 {
    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        ViewUtils2.throwIfFailure(obj);
        return obj;
    }

    public ResultPassthroughContinuation(CoroutineContext coroutineEnv, Continuation continuation) {
        super(coroutineEnv, continuation);
    }
}
