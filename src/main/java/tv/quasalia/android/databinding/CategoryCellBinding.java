package tv.quasalia.android.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): binding of list_cell_switch, the category switch row of
 * HomeLiveGridView (ViewData.SWITCH): the category list; variable emptyVisible. The list is a
 * tv.quasalia.widget.HomeLiveCategoryListView (a RecyclerView), not compiled yet: held as its RecyclerView base.
 */
public final class CategoryCellBinding extends DataBindingBase2 {
    public final RecyclerView categoryView;
    protected Boolean emptyVisible;
    public long dirtyFlags;

    public CategoryCellBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/list_cell_switch_0); the bound view carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.categoryView = (RecyclerView) bindings[1];
        this.categoryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public Boolean getEmptyVisible() {
        return emptyVisible;
    }

    public void setEmptyVisible(Boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
