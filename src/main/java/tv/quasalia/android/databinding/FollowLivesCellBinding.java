package tv.quasalia.android.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): binding of list_cell_follow_lives, the followed lives row of
 * HomeLiveGridView (ViewData.FOLLOW_LIVES): the compose view that draws it.
 */
public final class FollowLivesCellBinding extends DataBindingBase2 {
    public final ComposeView composeView;
    public long dirtyFlags;

    public FollowLivesCellBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/list_cell_follow_lives_0); the bound view carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.composeView = (ComposeView) bindings[1];
        this.composeView.setTag(null);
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
            dirtyFlags = 0x1L;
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
