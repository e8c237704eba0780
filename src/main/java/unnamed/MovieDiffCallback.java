package unnamed;

import java.util.List;

import tv.quasalia.android.NaviMoviesFragment2;
import tv.quasalia.service.data.NaviMovies;

/**
 * The old list is fixed at construction. The new list is reread from the fragment on every call,
 * so it must not change during a diff.
 */
public final class MovieDiffCallback extends zy {
    public final NaviMoviesFragment2 movieHolder;

    public final List oldList;

    public MovieDiffCallback(List list, NaviMoviesFragment2 fragment) {
        oldList = list;
        movieHolder = fragment;
    }

    /**
     * E returns the new list size and F the old one. In u and v, n indexes the old list and p the
     * new one.
     */
    @Override
    public int E() {
        List<NaviMovies.Movie> movieList = movieHolder.movies.getMovies();
        return movieList.size();
    }

    @Override
    public int F() {
        return oldList.size();
    }

    @Override
    public boolean u(int n, int p) {
        Object oldItem = oldList.get(n);
        Object newItem = movieHolder.movies.getMovies().get(p);

        return g06.F(oldItem, newItem);
    }

    /**
     * Contents count as equal when only the secret values match, compared through g06.F.
     */
    @Override
    public boolean v(int n, int p) {

        NaviMovies.Movie oldItem = ((NaviMovies.Movie) oldList.get(n));
        Object oldIsSecret = oldItem.getSecret();

        NaviMovies.Movie newItem = (NaviMovies.Movie) movieHolder.movies.getMovies().get(p);
        Object newIsSecret = newItem.getSecret();

        return g06.F(oldIsSecret, newIsSecret);
    }
}
