/*
 * Handles the result of a movie list request, with kind choosing the role: kind 0 takes a JSON
 * response, and any other kind takes a failed ApiResponse. Parsed movies update the
 * MultiTypeHolder, the fragment's items and the refresh and grid views. A null JSON response or a
 * failure resets the holder and shows the network error state. Only the failure path reports to
 * ErrorReporter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.Movie;
import tv.quasalia.widget.MovieGridView2;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MovieListCallback implements Function1 {
  public final int kind;
  public final MultiTypeHolder controller;
  public final MovieListFragment state;

  public MovieListCallback(MultiTypeHolder controller, MovieListFragment state, int kind) {
    this.kind = kind;
    this.controller = controller;
    this.state = state;
  }

  public Object invoke(Object response) {
    Unit unit = Unit.INSTANCE;
    MultiTypeHolder contentController = this.controller;
    MovieListFragment stateForBinding = this.state;

    switch (kind) {
      case 0: {
        JSONObject jSONObject = (JSONObject) response;
        if (jSONObject != null) {
          // A missing or non-array movies field yields an empty list, and entries that are not
          // objects are skipped.
          JSONArray moviesArray = jSONObject.optJSONArray("movies");
          ArrayList moviesList = new ArrayList<>();
          if (moviesArray != null) {
            for (int i = 0; i < moviesArray.length(); i++) {
              JSONObject movieJson = moviesArray.optJSONObject(i);
              if (movieJson != null) {
                moviesList.add(Movie.Companion.fromJson(movieJson));
              }
            }
          }

          Iterable destination1 = moviesList;
          ArrayList destination2 = new ArrayList<>();
          Iterator iterator2 = destination1.iterator();
          while (iterator2.hasNext()) {
            Object element = iterator2.next();
            Movie movie = (Movie) element;
            if (!movie.isBlocked()) {
              destination2.add(element);
            }
          }

          // The holder gets all unblocked movies, while items below receives only those whose
          // visibility is not 9.
          contentController.setItems(destination2);

          Iterable source2 = destination2;
          ArrayList visibleMovies = new ArrayList<>();
          Iterator iterator4 = source2.iterator();
          while (iterator4.hasNext()) {
            Object element = iterator4.next();
            Movie movie = (Movie) element;
            if (movie.visibility != 9) {
              visibleMovies.add(element);
            }
          }
          // Appends, so items grows across responses instead of being replaced.
          stateForBinding.items.addAll(visibleMovies);

          MovieListBinding binding = stateForBinding.binding;
          // Without a binding the data is still stored; only the view update is skipped.
          if (binding != null) {
            MovieGridView2 gridView = binding.movieGrid;
            NetworkRefreshLayout swipeRefresh = binding.refreshLayout;
            swipeRefresh.setIsNetworkError(false);
            // The refresh indicator stays on while the grid has no data.
            swipeRefresh.setRefreshing(gridView.isDataEmpty());
            boolean noMoreContent = false;
            // Fewer than 40 movies in the response marks the end of the list; blocked ones still
            // count toward a full page.
            if (moviesList.size() < 40)
              noMoreContent = true;
            // Example: 45 parsed with 6 blocked shows 39 but counts 45, so noMoreContent stays
            // false; 39 parsed would set it true.
            gridView.setNoMoreContent(noMoreContent);
            binding.setIsExist(Boolean.FALSE);
          }
          return unit;
        }
        // no response: show the network error state below
        break;
      }

      case 1:
      // Any kind other than 0 takes this failure path.
      default: {
        ApiResponse apiResponse = (ApiResponse) response;
        MultiTypeHolder errorController = contentController;
        errorController.reset();

        MovieListBinding errorBinding = stateForBinding.binding;
        if (errorBinding != null) {
          NetworkRefreshLayout refreshLayout = errorBinding.refreshLayout;
          refreshLayout.setIsNetworkError(true);
          refreshLayout.setRefreshing(true);
          errorBinding.setIsExist(Boolean.TRUE);
        }

        // A null response reports a null body.
        ErrorReporter.report(apiResponse != null ? apiResponse.body : null, null);
        return unit;
      }
    }

    // only reached for case 0 fall-through (jSONObject == null)
    contentController.reset();

    // Shows the same error state as the failure case, but nothing is reported, since there is no
    // response body.
    MovieListBinding binding = stateForBinding.binding;
    if (binding != null) {
      NetworkRefreshLayout refreshLayout = binding.refreshLayout;
      refreshLayout.setIsNetworkError(true);
      refreshLayout.setRefreshing(true);
      binding.setIsExist(Boolean.TRUE);
    }
    return unit;
  }
}
