package unnamed;

/**
 * Binding that passes the given suspend function to its base class.
 */
public final class LayoutHolder2 extends BindingBase {

    public LayoutHolder2(SuspendFunction2 suspendFunction2) {
        super(suspendFunction2);
    }
}
