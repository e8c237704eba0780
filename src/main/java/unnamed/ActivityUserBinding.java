package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.R;
import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * Binding for layout activity_user: the root view, which the layout tags layout/activity_user_0, its pull-to-refresh
 * (refresh_layout), its error layout (error_text) and the page's user, its variable liveItem, whose name shows in user_name.
 */
public final class ActivityUserBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final NetworkRefreshLayout refreshLayout;
    public final UserPageErrorLayout errorLayout;
    public final TextView userName;
    public UserProfileState liveItem;

    public ActivityUserBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        errorLayout = new UserPageErrorLayout(root.findViewById(R.id.error_text));
        userName = root.findViewById(R.id.user_name);
        setRootTag(root);
        invalidateAll();
    }

    /** Sets the page's user (applied by UserFlowCollector) and shows it on the next frame. */
    public void setLiveItem(UserProfileState liveItem) {
        this.liveItem = liveItem;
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
        UserProfileState item = liveItem;
        userName.setText(item != null ? item.getProfileName() : null);
    }
}
