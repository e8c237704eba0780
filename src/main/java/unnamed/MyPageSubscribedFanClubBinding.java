package unnamed;

import android.view.View;

import tv.quasalia.widget.SubscribedFanclubListView;

/**
 * Binding for the subscribed fan club section (MyPageSubscribedFanClubFragment; layout
 * subscribed_fan_club, which the app's mapper names fragment_my_page_subscribed_fan_club): the root
 * and the fan club list, which the fragment fills itself.
 */
public final class MyPageSubscribedFanClubBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final SubscribedFanclubListView list;

    public MyPageSubscribedFanClubBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.list = (SubscribedFanclubListView) bindings[1];
        this.list.setTag(null);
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
