package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The name this code gives kotlin.coroutines.jvm.internal.SuspendLambda, the base of suspend lambdas. */
public abstract class LambdaContinuation extends SuspendLambda {
    public LambdaContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Redeclared with a plain Object parameter, so that Kotlin subclasses can override it as written. */
    @Override
    protected abstract Object invokeSuspend(Object result);
}
