package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Binding for layout view_empty_movie (included by MovieListFragmentBinding): the empty view with the margins its list gives it. */
public final class EmptyMovieBinding extends ViewEmptyMovieBinding {
    protected int topMargin;
    protected int bottomMargin;
    public long dirtyFlags;

    public EmptyMovieBinding(View root) {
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

    public int getTopMargin() {
        return topMargin;
    }

    @Override
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    @Override
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0x7L) != 0L && getRoot().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getRoot().getLayoutParams();
            float density = getRoot().getResources().getDisplayMetrics().density;
            params.topMargin = (int) (topMargin * density);
            params.bottomMargin = (int) (bottomMargin * density);
            getRoot().setLayoutParams(params);
        }
    }
}
