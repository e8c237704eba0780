package unnamed;

import kotlin.jvm.internal.Lambda;

/** The name this code gives kotlin.jvm.internal.Lambda, the base of compiled lambdas. */
public abstract class ni6<R> extends Lambda<R> {
    public ni6(int arity) {
        super(arity);
    }
}
