/*
 * Shows the viewer's favourite movies in a paged grid that asks loadFavourites for each page
 * through its LoadDelegate. Pull-to-refresh, the retry button and onActivityCreated all restart
 * paging by resetting the grid. The fragment stays registered on EventBus from onCreate to
 * onDestroy, so a posted MovieUpdateEvent replaces the matching item in the grid.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.quasalia.util.mapEachObjectIndexed
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import tv.quasalia.R
import tv.quasalia.service.data.Movie
import tv.quasalia.widget.NetworkRefreshLayout
import org.json.JSONObject
import tv.quasalia.util.ErrorRetryListener

class MovieListFragment : InjectableFragment() {
    private var binding: MovieListBinding? = null
    /**
     * Gathers every loaded movie whose visibility is not 9, across all pages, and is never cleared
     * on reset.
     */
    private val items = arrayListOf<Movie>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.let {
            if (it != null) {
                it.refreshLayout.setRefreshingWithWrapper(false)
                it.movieGrid.reset()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; the subscription must outlive the view so
        // updates reach onMovieUpdate.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.movie_list, container, false)

        binding?.let {
            it.refreshLayout.setOnRefreshListener(
                object : NetworkRefreshLayout.RefreshListener {
                    override fun refresh() {
                        binding?.movieGrid?.reset()
                    }
                }
            )
            it.movieGrid.setLimit(40)
            it.movieGrid.setIsVisiblePrivateLabel(true)
            it.movieGrid.setViewData(R.layout.movie_item)
            it.movieGrid.setDelegate(
                LoadDelegate { cursor, _, callback -> loadFavourites(cursor as Movie?, callback)
                }
            )
            it.movieGrid.setListener(
                // In the movie picker (its mixtube mode lists the favourites) the tap is the pick, as in MovieGridFragment.
                if (activity is tv.quasalia.android.MoviePickerActivity) MovieItemListener { movie, position -> UserNavigation.open(activity, movie, position) }
                else FavMovieItemListener(this@MovieListFragment)
            )
            it.retryListener =
                object : ErrorRetryListener {
                    override fun onClickRetryButton() { binding?.movieGrid?.reset()
                    }
                }
        }

        return binding!!.root
    }

    /**
     * The page of the viewer's favourite movies after [cursor] (GET /v3/mypage/fav, 40 a page):
     * MultiplexedCallback's default kind (ApiRequestAction kind 8's request) with MovieListCallback's
     * answer as this line's own code. Blocked movies are dropped; fewer than 40 ends the list.
     */
    private fun loadFavourites(cursor: Movie?, callback: LoadDelegate.PageCallback) {
        // With no context the request is skipped, and the page callback is left without an answer.
        val context = context ?: return
        ApiClient2(context).getMyPageFavs(cursor?.movieFavId ?: 0L, 40, true, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                // A reply without a "movies" array is handled as an error with a null ApiError.
                val array = result?.optJSONArray("movies") ?: return onError(null)
                val movies = array.mapEachObjectIndexed { _, movie -> Movie.fromJson(movie) }.filter { !it.isBlocked }
                callback.setItems(ArrayList(movies))
                // Unlike the grid's list, this list also excludes movies with visibility 9.
                items.addAll(movies.filter { it.visibility != 9 })
                binding?.let {
                    it.refreshLayout.setIsNetworkError(false)
                    it.refreshLayout.isRefreshing = false
                    it.movieEmptyBinding.root.visibility = if (it.movieGrid.isDataEmpty()) View.VISIBLE else View.GONE
                    // Uses the raw array length before blocked movies were removed. For example,
                    // 40 returned with 2 blocked gives 38 grid items, yet paging continues.
                    it.movieGrid.setNoMoreContent(array.length() < 40)
                    it.setIsExist(false)
                }
            }

            override fun onError(error: ApiError?) {
                // Marks the list fully loaded so the grid requests no further pages until it is
                // reset.
                callback.markAllLoaded()
                binding?.let {
                    it.refreshLayout.setIsNetworkError(true)
                    it.setIsExist(true)
                }
                ErrorReporter.report(error?.readBody(), null)
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Called by EventBus for each posted MovieUpdateEvent while this fragment is registered.
     */
    @Subscribe
    fun onMovieUpdate(event: MovieUpdateEvent) {
        val movie = event.movie
        binding?.movieGrid?.replaceMovie(movie)
    }
}
