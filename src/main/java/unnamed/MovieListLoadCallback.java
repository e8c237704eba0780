/*
 * Handles the result of loading a movie page: mode 0 takes a JSON response and any other mode
 * takes an API error. A response is parsed into Movie objects, passed to the page callback, and
 * used to update the fragment's grid, empty state and no-more-content flag. A null response or an
 * error marks paging as fully loaded and shows the network-error and empty views. The fragment's
 * binding is checked for null each time, so a result that arrives after the binding is cleared
 * only updates the page callback.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.Movie;
import tv.quasalia.widget.MovieGridView2;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieListLoadCallback implements Function1 {

    public final int mode;

    public final LoadDelegate.PageCallback itemHolder;

    public final MyMoviesPageFragment listHolder;

    public MovieListLoadCallback(LoadDelegate.PageCallback multiTypeHolder, MyMoviesPageFragment movieListHolder, int i) {
        this.mode = i;
        this.itemHolder = multiTypeHolder;
        this.listHolder = movieListHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        LoadDelegate.PageCallback multiTypeHolder = this.itemHolder;
        MyMoviesPageFragment movieListHolder2 = this.listHolder;
        switch (i) {
            case 0:
                JSONObject response = (JSONObject) obj;
                boolean z = true;
                if (response != null) {
                    // optJSONArray gives null for a missing or non-array key, which leads to an
                    // empty item list rather than a failure.
                    JSONArray movies = response.optJSONArray("movies");
                    ArrayList arrayList = new ArrayList();
                    if (movies != null) {
                        int length = movies.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject movieJson = movies.optJSONObject(i2);
                            // Entries that are not JSON objects are skipped, so the list can be
                            // shorter than the array.
                            if (movieJson != null) {
                                arrayList.add(Movie.Companion.fromJson(movieJson));
                            }
                        }
                    }
                    // The items reach the page callback even when the binding below is null.
                    multiTypeHolder.setItems(arrayList);
                    MovieListBinding movieListBinding = movieListHolder2.binding;
                    if (movieListBinding != null) {
                        MovieGridView2 movieGridView2 = movieListBinding.movieGrid;
                        NetworkRefreshLayout networkRefreshLayout = movieListBinding.refreshLayout;
                        networkRefreshLayout.setIsNetworkError(false);
                        networkRefreshLayout.setEmptyVisible(movieGridView2.isDataEmpty());
                        // A page shorter than 100 items means there is nothing more to load
                        if (arrayList.size() >= 100) {
                            // For example, a full page of 100 leaves more content possible, while
                            // a page of 37 sets no-more-content.
                            z = false;
                        }
                        movieGridView2.setNoMoreContent(z);
                        // setIsExist is FALSE on success and TRUE on both failure paths.
                        movieListBinding.setIsExist(Boolean.FALSE);
                    }
                }
                // A null response is treated like an error for the views and paging, but no error
                // is reported.
                if (response == null) {
                    multiTypeHolder.markAllLoaded();
                    MovieListBinding movieListBinding2 = movieListHolder2.binding;
                    if (movieListBinding2 != null) {
                        NetworkRefreshLayout networkRefreshLayout2 = movieListBinding2.refreshLayout;
                        networkRefreshLayout2.setIsNetworkError(true);
                        networkRefreshLayout2.setEmptyVisible(true);
                        movieListBinding2.setIsExist(Boolean.TRUE);
                    }
                }
                return unit;
            default:
                tv.quasalia.service.KtApiError apiResponse = (tv.quasalia.service.KtApiError) obj;
                multiTypeHolder.markAllLoaded();
                MovieListBinding movieListBinding3 = movieListHolder2.binding;
                if (movieListBinding3 != null) {
                    NetworkRefreshLayout networkRefreshLayout3 = movieListBinding3.refreshLayout;
                    networkRefreshLayout3.setIsNetworkError(true);
                    networkRefreshLayout3.setEmptyVisible(true);
                    movieListBinding3.setIsExist(Boolean.TRUE);
                }
                // The error is reported even when the error object is null, in which case null is
                // passed.
                ErrorReporter.report(apiResponse != null ? apiResponse.getError() : null, null);
                return unit;
        }
    }
}
