package tv.quasalia.android.databinding;

import android.view.View;
import tv.quasalia.widget.MaterialGridView;
import unnamed.DataBindingBase2;

/** Written from its caller (in no file of the tree): MaterialListActivity's binding (activity_material_list), the bucket's grid. */
public final class ActivityMaterialListBinding extends DataBindingBase2 {
    public final MaterialGridView gridView;
    public long dirtyFlags;

    public ActivityMaterialListBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.gridView = (MaterialGridView) bindings[1];
        for (int i = 1; i < 2; i++) {
            ((View) bindings[i]).setTag(null);
        }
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
