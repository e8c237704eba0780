package unnamed;

/**
 * The binding base of layout view_manager_empty (the androidx generated-binding form), as
 * ManagerFollowersBinding types its include and calls its setter by the shrunk name F;
 * NoManagerItemBinding fills it in.
 */
public abstract class ViewManagerEmptyBinding extends DataBindingBase2 {
    protected ViewManagerEmptyBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setNoManager(boolean noManager);

    public void F(boolean noManager) {
        setNoManager(noManager);
    }
}
