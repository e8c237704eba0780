package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Holds the binding component given at construction; it cannot be replaced later.
 */
public abstract class BindingBase {
    public final Function2 bindingComponent;

    public BindingBase(Function2 suspendFunction2) {
        this.bindingComponent = suspendFunction2;
    }
}
