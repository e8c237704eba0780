package tv.quasalia.android.databinding;

import android.view.View;

import tv.quasalia.widget.user.UserListView;
import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): UserFavActivity's binding (activity_user_fav), the list of the users who faved the movie. */
public final class ActivityUserFavBinding extends DataBindingBase2 {
    public final UserListView userList;
    public long dirtyFlags;

    public ActivityUserFavBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.userList = (UserListView) bindings[1];
        this.userList.setTag(null);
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
