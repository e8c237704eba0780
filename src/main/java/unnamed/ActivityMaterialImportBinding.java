package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import tv.quasalia.widget.TabView;

/** Binding for layout activity_material_import (MaterialImportActivity): the source tabs and the material pager. */
public final class ActivityMaterialImportBinding extends DataBindingBase2 {
    public final TabView tab;
    public final ViewPager viewPager;
    public long dirtyFlags;
    /** The views whose id the callers read are found by id rather than by a binding tag. */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.viewPager, 2);
    }

    public ActivityMaterialImportBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; views in VIEWS_WITH_IDS are found by id, the others by their binding_N tag.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, VIEWS_WITH_IDS);
        ((View) bindings[0]).setTag(null);
        this.tab = (TabView) bindings[1];
        this.tab.setTag(null);
        this.viewPager = (ViewPager) bindings[2];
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
