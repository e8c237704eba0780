package unnamed;

import android.view.View;

/** Binding for layout view_follow_button: the follow view that the including navigation drives. */
public final class FollowButtonBinding extends BaseBinding {
    public long dirtyFlags;

    public FollowButtonBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the follow view carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.followView = (View) bindings[1];
        this.followView.setTag(null);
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
