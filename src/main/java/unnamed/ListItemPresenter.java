package unnamed;

import android.view.View;

import tv.quasalia.service.data.Movie;

/** What a movie cell's tap reports (ListItemViewHolder's presenter). */
public interface ListItemPresenter {
    void onMovieClick(View view, Movie movie);
}
