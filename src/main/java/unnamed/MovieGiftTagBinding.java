package unnamed;

import android.view.View;

/** Binding for layout cell_movie_gift_tag: the root view, which the layout tags layout/cell_movie_gift_tag_0; it shows as selected for the selected tab and takes the row's taps. */
public final class MovieGiftTagBinding extends TabItemBinding {
    public long dirtyFlags;

    public MovieGiftTagBinding(View root) {
        super(root);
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
        getRoot().setSelected(selected);
        getRoot().setOnClickListener(clickHandler);
    }
}
