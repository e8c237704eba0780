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

    /** space (layoutId 1): the gap's height in dp (variable heightDp, BR 130; SpaceBindingModel sets it). */
    public Float heightDp;

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (layoutId == 1 && variableId == 130) {
            heightDp = (Float) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            requestRebind();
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
        View root = getRoot();
        if (layoutId == 1 && heightDp != null && root.getLayoutParams() != null) {
            root.getLayoutParams().height = Math.round(heightDp * root.getResources().getDisplayMetrics().density);
            root.requestLayout();
        }
    }
}
