package unnamed;

import tv.quasalia.service.data.Movie;

/** The event movies grid's listener (EventMovieListAdapter.listener): a movie tapped, the failed page's retry. */
public interface MovieListListener {
    void onMovieClick(Movie movie);

    void onRetryClick();
}
