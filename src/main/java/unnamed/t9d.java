package unnamed;

/**
 * The binding base (androidx ViewDataBinding) under its shrunk name; DataBindingBase2 holds the
 * shrunk member names (A setVariable, s onFieldChange, l hasPendingBindings, c executeBindings,
 * p invalidateAll, r mapBindings ...).
 */
public abstract class t9d extends DataBindingBase2 {
    protected t9d(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
