package tv.quasalia.service.event;

import tv.quasalia.service.data.Movie;

/**
 * EventBus event of a movie whose settings were saved: the screens that show it (the movie screen,
 * the movie lists, my page) replace or reload it.
 */
public final class MovieUpdatedEvent {
    public Movie movie;

    public MovieUpdatedEvent() {
    }

    public MovieUpdatedEvent(Movie movie) {
        this.movie = movie;
    }
}
