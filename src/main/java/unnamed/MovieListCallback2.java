/*
 * Callback that feeds the outcome of a movie list request into the item holder and the fragment's
 * refresh UI. Kind 0 takes a JSON response: a non-null object is parsed into Movie items for the
 * holder, and a null one is treated as a network error. Any other kind takes an ApiResponse as a
 * failure. It marks the holder fully loaded, shows the error placeholder and raises an alert with
 * the response's error. The fragment's binding may be null, in which case only the holder is
 * updated.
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

public final class MovieListCallback2 implements Function1 {
    public final MultiTypeHolder owner;
    public final MovieListFragment3 refreshHolder;
    /**
     * Kind 0 expects a JSONObject or null argument; any other value expects an ApiResponse or
     * null.
     */
    public final int kind;

    public MovieListCallback2(MultiTypeHolder owner, MovieListFragment3 refreshHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.refreshHolder = refreshHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MultiTypeHolder multiTypeHolder = this.owner;
        MovieListFragment3 moviesFragment = this.refreshHolder;
        switch (i) {
            case 0:
                JSONObject jsonObject = (JSONObject) obj;
                if (jsonObject != null) {
                    // A missing "movies" array gives an empty list. Entries that are not objects
                    // are skipped, so [{...}, 5, {...}] yields two movies.
                    JSONArray optJsonArray = jsonObject.optJSONArray("movies");
                    ArrayList arrayList = new ArrayList();
                    if (optJsonArray != null) {
                        for (int idx = 0; idx < optJsonArray.length(); idx++) {
                            JSONObject optJsonObject = optJsonArray.optJSONObject(idx);
                            if (optJsonObject != null) {
                                arrayList.add(Movie.Companion.fromJson(optJsonObject));
                            }
                        }
                    }
                    multiTypeHolder.setItems(arrayList);
                    // The binding is checked because it can be null; when it is, only the holder
                    // changes.
                    MovieListBinding binding = moviesFragment.binding;
                    if (binding != null) {
                        MovieGridView2 movieGrid = binding.movieGrid;
                        NetworkRefreshLayout refreshLayout = binding.refreshLayout;
                        refreshLayout.setIsNetworkError(false);
                        // Placeholder visibility comes from the grid's own emptiness check, not
                        // from the parsed list.
                        refreshLayout.showPlaceholder(movieGrid.isDataEmpty());
                        // This counts parsed movies, not raw array entries. For example, 37 movies
                        // set noMoreContent to true, while exactly 100 leave it false.
                        movieGrid.setNoMoreContent(arrayList.size() < 100);
                        binding.setIsExist(Boolean.FALSE);
                    }
                    return unit;
                }
                // Always true at this point, because the non-null case has already returned.
                if (jsonObject == null) {
                    // A null response marks everything loaded, shows the network-error placeholder
                    // and sets isExist to true.
                    multiTypeHolder.markAllLoaded();
                    MovieListBinding binding2 = moviesFragment.binding;
                    if (binding2 != null) {
                        NetworkRefreshLayout refreshLayout2 = binding2.refreshLayout;
                        refreshLayout2.setIsNetworkError(true);
                        refreshLayout2.showPlaceholder(true);
                        binding2.setIsExist(Boolean.TRUE);
                    }
                }
                return unit;
            default:
                ApiResponse response = (ApiResponse) obj;
                multiTypeHolder.markAllLoaded();
                MovieListBinding binding3 = moviesFragment.binding;
                if (binding3 != null) {
                    NetworkRefreshLayout refreshLayout3 = binding3.refreshLayout;
                    refreshLayout3.setIsNetworkError(true);
                    refreshLayout3.showPlaceholder(true);
                    binding3.setIsExist(Boolean.TRUE);
                }
                // A null response passes a null error to AlertError.
                AlertError.show(response != null ? response.error : null, null);
                return unit;
        }
    }
}
