package unnamed;

import kotlin.jvm.internal.Lambda;

/** The name this code gives kotlin.jvm.internal.Lambda, the base of compiled lambdas. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
