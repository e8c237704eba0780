package unnamed;

import android.view.View;

import tv.quasalia.R;
import tv.quasalia.widget.NetworkRefreshLayout;

/** Binding for layout activity_user: the root view, which the layout tags layout/activity_user_0, and its pull-to-refresh (refresh_layout). */
public final class ActivityUserBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final NetworkRefreshLayout refreshLayout;

    public ActivityUserBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        setRootTag(root);
        invalidateAll();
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
