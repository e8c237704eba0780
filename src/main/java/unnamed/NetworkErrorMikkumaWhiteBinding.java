package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for layout view_network_error_mikkuma_white; the app's mapper builds it in place (maps the views, sets the
 * fields and the root tag).
 */
public final class NetworkErrorMikkumaWhiteBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final TextView messageText;
    public final TextView retryText;

    public NetworkErrorMikkumaWhiteBinding(Object bindingComponent, View root, TextView messageText, TextView retryText) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.retryText = retryText;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
