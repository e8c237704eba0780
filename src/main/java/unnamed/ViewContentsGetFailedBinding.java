package unnamed;

import tv.quasalia.util.ErrorRetryListener;

/**
 * The binding base of layout view_contents_get_failed (the androidx generated-binding form), as the including
 * binding (NetworkRefreshBinding) types it; ContentsGetFailedBinding fills it in.
 */
public abstract class ViewContentsGetFailedBinding extends DataBindingBase2 {
    protected ViewContentsGetFailedBinding(int localFieldCount, Object root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setError(boolean error);

    public abstract void setMessage(String message);

    public abstract void setRetryListener(ErrorRetryListener retryListener);
}
