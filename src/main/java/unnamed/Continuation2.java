package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The name this code gives kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state machine). */
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }

    /** ContinuationImpl's (completion, context) constructor, in the argument order this code calls it. */
    public Continuation2(kotlin.coroutines.CoroutineContext context, Continuation completion) {
        super(completion, context);
    }

    /**
     * Starts or resumes the body with a plain value (Kotlin subclasses call it with Unit). Kotlin
     * subclasses override invokeSuspend(result: Result<Any?>): Kotlin cannot see a Java
     * redeclaration with an Object parameter as that member.
     */
    public final Object invokeSuspend(kotlin.Unit unit) {
        return invokeSuspend((Object) unit);
    }
}
