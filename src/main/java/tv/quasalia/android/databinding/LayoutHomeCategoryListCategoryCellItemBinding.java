package tv.quasalia.android.databinding;

import android.view.View;
import android.widget.TextView;

import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): binding of layout_home_category_list_category_cell_item
 * (HomeLiveCategoryListView): the category button; variable viewModel (BR 217; HomeLiveCategoryCellViewModel
 * is in no file: held as Object).
 */
public final class LayoutHomeCategoryListCategoryCellItemBinding extends DataBindingBase2 {
    public final TextView categoryButton;
    protected Object viewModel;
    public long dirtyFlags;

    public LayoutHomeCategoryListCategoryCellItemBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/layout_home_category_list_category_cell_item_0); the bound view carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.categoryButton = (TextView) bindings[1];
        this.categoryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel((Object) value);
            return true;
        }
        return false;
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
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
