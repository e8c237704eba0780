package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.widget.MovieGridView2;

/**
 * Binding for layout view_user_page_movies (UserPageMovieListView), written from its callers (in no file of the
 * tree): the list's title (the text the page gives it), its movie count and its grid of movies.
 */
public final class MovieItemViewHolderImpl extends MovieItemViewHolder {
    public long dirtyFlags;

    public MovieItemViewHolderImpl(View root) {
        this(root, DataBindingBase2.mapBindings(root, 4, null, null));
    }

    private MovieItemViewHolderImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (MovieGridView2) bindings[3], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        titleView.setTag(null);
        countView.setTag(null);
        gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        titleView.setText(subtitle);
    }

    @Override
    public void bind(MovieGridItem item) {
        this.item = item;
        countView.setText(String.valueOf(item.getMovies().size()));
        gridView.setData(item.getMovies());
        // The page's few newest movies are the whole list: no next page, so no loading row under them.
        gridView.setNoMoreContent(true);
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
