package unnamed;

import android.view.View;

import tv.quasalia.android.R;
import tv.quasalia.widget.NetworkImageView;

/**
 * Binding for layout cell_portrait_rectangle_movie (the event movies grid's movie cell,
 * EventMovieListAdapter): the thumbnail, and the cell's tap (setOnItemClick).
 */
public final class ContentItemBinding extends ImageHolder {
    /** The adapter reads this before inflating (the data-binding class's static initialiser). */
    public static final int layoutStamp = 0;

    public final NetworkImageView thumbnailView;

    public ContentItemBinding(View root) {
        super(root, (NetworkImageView) root.findViewById(R.id.movie_thumbnail));
        thumbnailView = image;
        root.setTag(null);
        setRootTag(root);
    }

    public void setOnItemClick(View.OnClickListener listener) {
        getRoot().setOnClickListener(listener);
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
