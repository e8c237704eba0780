package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The name this code gives kotlin.coroutines.jvm.internal.SuspendLambda, the base of suspend lambdas. */
public abstract class z0c extends SuspendLambda {
    public z0c(int arity, Continuation completion) {
        super(arity, completion);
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
