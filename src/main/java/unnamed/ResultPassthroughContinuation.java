package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultPassthroughContinuation extends Continuation2 {
    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        ViewUtils2.throwIfFailure(obj);
        return obj;
    }

    public ResultPassthroughContinuation(CoroutineEnv coroutineEnv, Continuation continuation) {
        super(coroutineEnv, continuation);
    }
}
