package unnamed

import org.json.JSONObject
import tv.quasalia.android.BundleDelegate
import tv.quasalia.service.KtApiError
import tv.quasalia.service.data.Movie
import tv.quasalia.util.ErrorRetryListener
import tv.quasalia.util.Recoverable
import tv.quasalia.widget.NetworkRefreshLayout

// Written from their callers (in no file of the tree): the names UserMoviesActivity (one user's movies,
// from the user page's movie list title) and its MovieListFragment2 use, as the favourites list
// (MovieListFragment) does the same jobs.

/** The screen's view binding: kind 1 of the header-and-container binding (as HomeOfficialDetailsActivity's). */
typealias ActivityUserMoviesBinding = OfficialDetailsBinding

/** The user id the user page hands on as "id" (the merged bundle delegate's kind 18). */
@Suppress("UNUSED_PARAMETER")
fun BundleLongProperty(owner: Recoverable, kind: Int) = BundleDelegate<Long>(owner, "id")

/** The user name the user page hands on as "name" (the merged bundle delegate's kind 17). */
@Suppress("UNUSED_PARAMETER")
fun BundleStringProperty(owner: Recoverable, kind: Int) = BundleDelegate<String>(owner, "name")

/** A tapped movie opens in the player, as in the favourites list. */
typealias ClickForwarder2 = FavMovieItemListener

/** Pull-to-refresh (kind 4): the grid loads again from the top. */
class BindingRefreshListener(val layout: NetworkRefreshLayout, val binding: MovieListBinding, val kind: Int) : NetworkRefreshLayout.RefreshListener {
    override fun refresh() {
        binding.movieGrid.reset()
    }
}

/** The error view's retry (kind 5): the grid loads again from the top. */
class BindingRetryAction(val binding: MovieListBinding, val kind: Int) : ErrorRetryListener {
    override fun onClickRetryButton() {
        binding.movieGrid.reset()
    }
}

/**
 * The page of the fragment's user's movies after [cursor] (kind 10: GET /v3/user/{id}/movies, "old" =
 * the last movie's id, 40 a page, as FanclubApiTask's default kind sends it), answered to
 * MovieListCallback3 (kind 0 the page: fewer than 40 ends the list, a repeated movie shows once; kind 1 a
 * failure).
 */
@Suppress("UNUSED_PARAMETER")
fun LoadDelegate(fragment: MovieListFragment2, kind: Int) = LoadDelegate { cursor, _, callback ->
    val context = fragment.context
    if (context != null) {
        val page = ApiClient2.newApiUrlBuilder("/v3/user/" + fragment.userId + "/movies")
            .addQueryParameter("old", ((cursor as Movie?)?.id ?: 0L).toString()).addQueryParameter("limit", "40").build()
        ApiClient2(context).execute(page, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                MovieListCallback3(callback, fragment, 0).invoke(result)
            }

            override fun onError(error: ApiError?) {
                MovieListCallback3(callback, fragment, 1).invoke(error?.let { KtApiError(it, false) })
            }
        })
    }
}
