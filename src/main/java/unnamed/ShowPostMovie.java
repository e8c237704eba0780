/*
 * Post event carrying a Movie to show. Equality, hash and string form come from the movie alone,
 * so two events for equal movies are equal and hash alike.
 */
package unnamed;

import tv.quasalia.service.data.Movie;
import kotlin.jvm.internal.Intrinsics;

public final class ShowPostMovie implements PostEvent {
    public final Movie movie;

    public ShowPostMovie(Movie movie) {
        super();
        this.movie = movie;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowPostMovie)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movie, ((ShowPostMovie) obj).movie)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.movie.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShowPostMovie(movie=");
        stringBuilder.append(this.movie);
        stringBuilder.append(')');
        // Produces ShowPostMovie(movie=...) with the Movie's own toString inside the parentheses.
        return stringBuilder.toString();
    }
}
