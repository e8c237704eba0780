/*
 * Listener for a movie picker: told of dismissal or of the movie chosen.
 */
package unnamed;

import tv.quasalia.service.data.Movie;

public interface MovieCallback {
    void onDismiss();

    void onMovieSelected(Movie movie);
}
