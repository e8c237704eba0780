package unnamed;

import android.view.View;

import tv.quasalia.widget.NetworkImageView;

/**
 * Binding for layout cell_movie_gift_tag: the root view, which the layout tags layout/cell_movie_gift_tag_0; it shows as
 * selected for the selected tab and takes the row's taps. Its image (binding_1) shows the tab's selected image while the
 * tab is selected, else its image.
 */
public final class MovieGiftTagBinding extends TabItemBinding {
    public long dirtyFlags;
    public final NetworkImageView imageView;

    public MovieGiftTagBinding(View root) {
        super(root);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.imageView = (NetworkImageView) bindings[1];
        this.imageView.setTag(null);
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
        imageView.setImageUrl(selected ? selectedResourceUrl : resourceUrl);
    }
}
