/*
 * A Kotlin Function1 callback for one page of a movie list load, with its branch fixed by
 * callbackType. Type 0 receives the JSON response: it parses the movies, removes duplicates, hands
 * them to the page callback, appends the visible ones to the fragment's movie list and updates the
 * grid and the refresh layout. Any other type receives an API error; it marks the list fully
 * loaded, shows the network-error empty view and reports the error. Both branches return Unit, and
 * all view updates are skipped when the fragment's binding is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.Movie;
import tv.quasalia.widget.MovieGridView2;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieListCallback3 implements Function1
{
    public final int callbackType;
    public final LoadDelegate.PageCallback target;
    public final MovieListFragment2 owner;
    
    public MovieListCallback3(final LoadDelegate.PageCallback target, final MovieListFragment2 owner, final int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int callbackType = this.callbackType;
        final Unit a = Unit.INSTANCE;
        final boolean b = true;
        final boolean b2 = true;
        final boolean b3 = true;
        final MovieListFragment2 owner = this.owner;
        final LoadDelegate.PageCallback target = this.target;
        switch (callbackType) {
            default: {
                final tv.quasalia.service.KtApiError apiResponse = (tv.quasalia.service.KtApiError)o;
                final MovieListFragment2.Companion companion = MovieListFragment2.Companion;
                target.markAllLoaded();
                final MovieListBinding binding = owner.binding;
                if (binding != null) {
                    final NetworkRefreshLayout refreshLayout = binding.refreshLayout;
                    refreshLayout.setIsNetworkError(b3);
                    refreshLayout.setEmptyViewVisible(true);
                    binding.setIsExist(true);
                }
                // A null error object is reported as a null error.
                ErrorReporter.report(apiResponse != null ? apiResponse.getError() : null, null);
                return a;
            }
            case 0: {
                final JSONObject jsonObject = (JSONObject)o;
                final MovieListFragment2.Companion companion2 = MovieListFragment2.Companion;
                // A null response is handled like a failure, except that nothing is reported.
                if (jsonObject != null) {
                    final JSONArray optJSONArray = jsonObject.optJSONArray("movies");
                    final ArrayList list = new ArrayList();
                    int n = 0;
                    if (optJSONArray != null) {
                        for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                            final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                            if (optJSONObject != null) {
                                // n counts every non-null array entry before duplicates are
                                // removed and drives the end-of-list check below.
                                ++n;
                                list.add(Movie.Companion.fromJson(optJSONObject));
                            }
                        }
                    }
                    // drop duplicates by (id, secret), keeping the first one
                    final HashSet seen = new HashSet();
                    final ArrayList uniqueMovies = new ArrayList();
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        final Movie movie = (Movie)next;
                        // The key is a two-element list of id and secret, so two movies are
                        // duplicates only when both match; the first occurrence wins because
                        // HashSet.add returns false for repeats.
                        if (seen.add(CollectionUtils.listOf(new Object[] { movie.getId(), movie.secret }))) {
                            uniqueMovies.add(next);
                        }
                    }
                    // The page callback receives all unique movies, including those filtered out
                    // of the fragment's list next.
                    target.setItems(uniqueMovies);
                    final ArrayList visibleMovies = new ArrayList();
                    for (final Object item : uniqueMovies) {
                        // Movies whose visibility is 9 are kept out of the displayed list.
                        if (((Movie)item).visibility != 9) {
                            visibleMovies.add(item);
                        }
                    }
                    owner.movies.addAll(visibleMovies);
                    final MovieListBinding binding2 = owner.binding;
                    if (binding2 != null) {
                        final MovieGridView2 movieGrid = binding2.movieGrid;
                        final NetworkRefreshLayout refreshLayout2 = binding2.refreshLayout;
                        refreshLayout2.setIsNetworkError(false);
                        // The empty view follows the grid's own emptiness after the append.
                        refreshLayout2.setEmptyViewVisible(movieGrid.isDataEmpty());
                        boolean noMoreContent = b2;
                        // A page with at least 40 raw entries means more may follow; for example,
                        // 40 entries with 3 duplicates still count as 40, while 39 entries set
                        // noMoreContent.
                        if (n >= 40) {
                            noMoreContent = false;
                        }
                        movieGrid.setNoMoreContent(noMoreContent);
                        // setIsExist gets false here and true on the failure paths.
                        binding2.setIsExist(Boolean.FALSE);
                    }
                }
                else {
                    target.markAllLoaded();
                    final MovieListBinding binding3 = owner.binding;
                    if (binding3 != null) {
                        final NetworkRefreshLayout refreshLayout3 = binding3.refreshLayout;
                        refreshLayout3.setIsNetworkError(true);
                        refreshLayout3.setEmptyViewVisible(true);
                        binding3.setIsExist(b);
                    }
                }
                return a;
            }
        }
    }
}
