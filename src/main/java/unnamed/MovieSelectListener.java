package unnamed;

import android.view.View;

import tv.quasalia.service.data.Movie;

/**
 * What a movie grid (FullScreenMovieGridView, HashTagMovieListActivity's grid) tells its screen: a
 * movie cell was tapped, or the paging-error row asked for a reload.
 */
public interface MovieSelectListener {
    void onMovieClick(View view, Movie movie);

    void onReload();
}
