package unnamed;

import android.view.View;

/** Binding for layout cell_fanclub_index, space: the root view, which the layout tags layout/cell_fanclub_index_0, layout/space_0. */
public final class FanclubIndexBinding extends DataBindingBase2 {
    public long dirtyFlags;
    /** Which of the layouts that share this class was inflated. */
    public final int layoutId;

    public FanclubIndexBinding(View root, int layoutId) {
        super(0, root, null);
        this.layoutId = layoutId;
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The space layout (variant 1) has heightDp (130): the space's height, as SpaceBindingModel sets it.
        if (layoutId == 1 && variableId == 130) {
            tv.quasalia.util.BindingAdaptersKt.setHeightDp(getRoot(), (Float) value);
            return true;
        }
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
