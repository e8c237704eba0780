package unnamed;

import android.view.View;

/** Binding for layout cell_dialog_current_month_ranking_user, view_fanclub_own_live_new_item: the root view, which the layout tags layout/cell_dialog_current_month_ranking_user_0, layout/view_fanclub_own_live_new_item_0. */
public final class RankingUserCellBinding extends DataBindingBase2 {
    public long dirtyFlags;
    /** Which of the layouts that share this class was inflated. */
    public final int layoutId;

    public RankingUserCellBinding(View root, int layoutId) {
        super(0, root, null);
        this.layoutId = layoutId;
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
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
