package unnamed;

import android.view.View;

/** Binding for layout activity_fanclub_movies (FanclubMoviesActivity): the root view. */
public final class FanclubMoviesBinding extends DataBindingBase2 {
    public long dirtyFlags;

    public FanclubMoviesBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root.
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
