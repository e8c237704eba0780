/*
 * Shows a grid of movies paged from the mypage movie endpoint. onCreateView inflates the layout,
 * keeps its binding, and wires the grid's page size, item layout, loader and tap handler, plus
 * pull-to-refresh and retry, both of which reload the grid. The first load is posted through
 * postWhenAlive. onActivityCreated hides the refresh indicator and resets the grid when a binding
 * exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.android.loadMoviePage
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.postWhenAlive

class MovieGridFragment : InjectableFragment() {

    /**
     * Null until onCreateView runs, and onActivityCreated does nothing while it is null. The page
     * loader receives a lambda that reads it.
     */
    var binding: MovieListBinding? = null
    /**
     * The same value goes to setLimit and to every page request.
     */
    val limit: Int = 36
    var message: String by FragmentArgumentDelegate()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.apply {
            refreshLayout.isRefreshing = false
            movieGrid.reset()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val movieListBinding = di2.c(inflater, R.layout.movie_list, container, false) as MovieListBinding
        binding = movieListBinding
        movieListBinding.apply {
            // Refresh resets the grid before loading again, and it hides the spinner right away
            // rather than when the load ends.
            refreshLayout.setOnRefreshListener {
                movieGrid.reset()
                movieGrid.load()
                refreshLayout.isRefreshing = false
            }
            movieGrid.apply {
                setLimit(this@MovieGridFragment.limit)
                setViewData(R.layout.grid_item_movie)
                // The user's own movies (GET /v3/mypage/movie), a page of [limit] at a time.
                setDelegate(LoadDelegate { cursor, _, callback ->
                    loadMoviePage(inflater.context, ApiClient2.newApiUrlBuilder("/v3/mypage/movie").build(), this@MovieGridFragment.limit, cursor, callback) { binding }
                })
                setDelegate { movie, position ->
                    UserNavigation.open(activity, movie, position)
                }
            }
            // Runs the first load later through postWhenAlive instead of during view creation.
            postWhenAlive(this@MovieGridFragment) {
                movieGrid.load()
                return@postWhenAlive Unit
            }
            setRetryListener {
                movieGrid.load()
            }
            return root
        }
    }

    companion object
}
