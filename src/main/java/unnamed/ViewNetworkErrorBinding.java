package unnamed;

import tv.quasalia.util.ErrorRetryListener;

/**
 * The binding base of layout view_network_error (the androidx generated-binding form); the
 * including bindings (ManagerFollowersBinding, RenewMoviePublishBinding) call its setters by their
 * shrunk names G (message) and F (retry listener). NetworkErrorBinding fills it in.
 */
public abstract class ViewNetworkErrorBinding extends DataBindingBase2 {
    protected ViewNetworkErrorBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setMessage(String message);

    public abstract void setRetryListener(ErrorRetryListener retryListener);

    public void G(String message) {
        setMessage(message);
    }

    public void F(ErrorRetryListener retryListener) {
        setRetryListener(retryListener);
    }
}
