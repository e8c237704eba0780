package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The name this code gives kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state machine). */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    /** Redeclared with a plain Object parameter, so that Kotlin subclasses can override it as written. */
    @Override
    protected abstract Object invokeSuspend(Object result);
}
