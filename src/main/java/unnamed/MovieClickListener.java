/*
 * Callback that receives a clicked View together with a Movie.
 */
package unnamed;

import android.view.View;

import tv.quasalia.service.data.Movie;

public interface MovieClickListener {
  void onMovieClicked(View v, Movie movie);
}
