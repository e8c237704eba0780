package tv.quasalia.service.event;

import tv.quasalia.service.data.Movie;

/** Written from its caller (in no file of the tree): EventBus event of a movie that another movie was linked to. */
public final class MovieLinkedEvent {
    public final Movie movie;

    public MovieLinkedEvent(Movie movie) {
        this.movie = movie;
    }
}
