package unnamed;

/**
 * Holds the binding component given at construction; it cannot be replaced later.
 */
public abstract class BindingBase {
    public final SuspendFunction2 bindingComponent;

    public BindingBase(SuspendFunction2 suspendFunction2) {
        this.bindingComponent = suspendFunction2;
    }
}
