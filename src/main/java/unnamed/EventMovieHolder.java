package unnamed;

import tv.quasalia.service.data.EventMovieData;

/**
 * List item variant that carries one EventMovieData value.
 */
public final class EventMovieHolder extends MovieListItem {
    public final EventMovieData movieData;

    public EventMovieHolder(EventMovieData movieData) {
        super();
        this.movieData = movieData;
    }
}
