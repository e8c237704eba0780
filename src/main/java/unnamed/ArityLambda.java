package unnamed;

import kotlin.jvm.internal.Lambda;

/** Another name this code gives kotlin.jvm.internal.Lambda, the base of compiled lambdas. */
public abstract class ArityLambda extends Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
