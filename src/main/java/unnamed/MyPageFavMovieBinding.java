package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.widget.MovieGridView2;

/**
 * Binding for layout fragment_my_page_fav_movie (the my page's favourite movies section,
 * MyPageFavMovieFragment): the favourite movies' grid and the button that opens the whole list.
 * The fragment fills the grid from the view model's favoriteState itself; the view model variable
 * binds nothing else.
 */
public final class MyPageFavMovieBinding extends DataBindingBase2 {
    public final MovieGridView2 movieGrid;
    public final TextView moreButton;
    public long dirtyFlags;
    protected MyPageViewModel viewModel;

    public MyPageFavMovieBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.movieGrid = (MovieGridView2) bindings[1];
        this.movieGrid.setTag(null);
        this.moreButton = (TextView) bindings[2];
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MyPageViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 217 is the viewModel variable id.
        if (217 == variableId) {
            setViewModel((MyPageViewModel) value);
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
