package unnamed;

import android.view.View;

import tv.quasalia.service.data.Movie;

/**
 * A click on a movie cell (RecommendMovieGridView's adapter listener, RelatedMovieClickListener,
 * ListenerDispatcher, TypedHolder2's recommend tag row).
 */
public interface MovieClickHandler {
    void onMovieClick(View view, Movie movie);
}
