package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.QuasaliaWebView;

/**
 * Binding for layout network_web_view (LiveWebFragment): the content column, its refresh layout
 * and the web view. The event state is kept for the page; none of the three views reads from it.
 */
public final class NetworkWebViewBindingImpl extends NetworkWebViewBinding {
    private long dirtyFlags;

    public NetworkWebViewBindingImpl(View root) {
        this(root, DataBindingBase2.mapBindings(root, 3, null, null));
    }

    private NetworkWebViewBindingImpl(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[0], (NetworkRefreshLayout) bindings[1], (QuasaliaWebView) bindings[2]);
        contentLayout.setTag(null);
        refreshLayout.setTag(null);
        webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void bindState(LiveEventState state) {
        updateRegistration(0, state);
        mState = state;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
