package unnamed;

import android.view.View;

import tv.quasalia.service.data.Movie;

/** The event movies grid's cell presenter: a tapped movie goes to the adapter's listener. */
public final class ContentPresenter implements ListItemPresenter {
    public final EventMovieListAdapter adapter;

    public ContentPresenter(EventMovieListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMovieClick(View view, Movie movie) {
        MovieListListener listener = adapter.listener;
        if (listener != null) {
            listener.onMovieClick(movie);
        }
    }
}
