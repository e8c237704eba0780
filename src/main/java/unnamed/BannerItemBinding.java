package unnamed;

import android.view.View;

import tv.quasalia.widget.NetworkImageView;

/**
 * Binding for layout cell_event_banner_movie (the event movies grid's banner row, EventMovieListAdapter):
 * the banner image (the view the layout tags binding_1).
 */
public final class BannerItemBinding extends DataBindingBase2 {
    /** The adapter reads this before inflating (the data-binding class's static initialiser). */
    public static final int layoutStamp = 0;

    public final NetworkImageView bannerImage;

    public BannerItemBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        bannerImage = (NetworkImageView) bindings[1];
        bannerImage.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setBannerImageUrl(String url) {
        bannerImage.setImageUrl(url);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
