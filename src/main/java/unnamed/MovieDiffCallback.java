package unnamed;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.NaviMoviesFragment2;
import tv.quasalia.service.data.NaviMovies;

/**
 * The old list is fixed at construction. The new list is reread from the fragment on every call,
 * so it must not change during a diff.
 */
public final class MovieDiffCallback extends DiffUtil.Callback {
    public final NaviMoviesFragment2 movieHolder;

    public final List oldList;

    public MovieDiffCallback(List list, NaviMoviesFragment2 fragment) {
        oldList = list;
        movieHolder = fragment;
    }

    /**
     * getNewListSize gives the new list size and getOldListSize the old one. In the two compares,
     * n indexes the old list and p the new one.
     */
    @Override
    public int getNewListSize() {
        List<NaviMovies.Movie> movieList = movieHolder.movies.getMovies();
        return movieList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int n, int p) {
        Object oldItem = oldList.get(n);
        Object newItem = movieHolder.movies.getMovies().get(p);

        return Intrinsics.areEqual(((NaviMovies.Movie) oldItem).getSecret(), ((NaviMovies.Movie) newItem).getSecret());
    }

    /**
     * Contents count as equal when the whole movies match, compared through Intrinsics.areEqual.
     */
    @Override
    public boolean areContentsTheSame(int n, int p) {

        NaviMovies.Movie oldItem = ((NaviMovies.Movie) oldList.get(n));
        Object oldIsSecret = oldItem.getSecret();

        NaviMovies.Movie newItem = (NaviMovies.Movie) movieHolder.movies.getMovies().get(p);
        Object newIsSecret = newItem.getSecret();

        return Intrinsics.areEqual(oldItem, newItem);
    }
}
