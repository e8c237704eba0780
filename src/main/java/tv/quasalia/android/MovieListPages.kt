package tv.quasalia.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import okhttp3.HttpUrl
import org.json.JSONObject
import tv.quasalia.service.data.Movie
import tv.quasalia.util.mapEachObjectIndexed
import tv.quasalia.widget.NetworkRefreshLayout
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.LoadDelegate
import unnamed.MovieItemListener
import unnamed.MovieListBinding
import unnamed.ResultCallback6

/**
 * The movie list page of the movie screens' fragments (links, link picker, fanclub and tag movies):
 * the app's movie grid (layout movie_list, as the my movies pages show it) over the movies that
 * [url] answers under "movies", a page at a time after the last one's id ("old"), 30 a page; a
 * tapped movie goes to [onClick] with its cell. Pulling reloads; a failed load shows the network
 * error view, whose retry reloads.
 */
fun inflateMovieListPage(
    inflater: LayoutInflater,
    container: ViewGroup?,
    url: HttpUrl,
    onClick: (View, Movie) -> Unit,
): View {
    val binding: MovieListBinding = DataBindingUtil.inflate(inflater, R.layout.movie_list, container, false)
    val grid = binding.movieGrid
    binding.refreshLayout.setOnRefreshListener(object : NetworkRefreshLayout.RefreshListener {
        override fun refresh() = grid.reset()
    })
    // The network error view's retry loads again from the top (as BindingRetryAction does on this layout).
    binding.setRetryListener { grid.reset() }
    grid.setLimit(30)
    grid.setViewData(R.layout.movie_item)
    grid.setDelegate(LoadDelegate { cursor, _, callback ->
        loadMoviePage(inflater.context, url, 30, cursor, callback) { binding }
    })
    grid.listener = MovieItemListener { movie, position ->
        onClick(grid.findViewHolderForAdapterPosition(position)?.itemView ?: grid, movie)
    }
    grid.reset()
    return binding.root
}

/**
 * The page of [url]'s movies after [cursor] (the last movie shown; "old" = its id), [limit] a page, into
 * [callback]; a short page ends the list. The list's [binding] (null once its view is gone) shows the
 * result: the grid's empty view, or the network error view when the load fails.
 */
fun loadMoviePage(context: Context, url: HttpUrl, limit: Int, cursor: Any?, callback: LoadDelegate.PageCallback, distinct: Boolean = false, binding: () -> MovieListBinding?) {
    val page = url.newBuilder().addQueryParameter("old", ((cursor as Movie?)?.id ?: 0L).toString())
        .addQueryParameter("limit", limit.toString()).build()
    ApiClient2(context).execute(page, object : ResultCallback6<JSONObject?> {
        override fun onSuccess(result: JSONObject?) {
            val movies = result?.optJSONArray("movies")?.mapEachObjectIndexed { _, movie -> Movie.fromJson(movie) }
                ?: return onError(null)
            // With [distinct] (a user's movies, MovieListCallback3) a movie the page repeats (same id and secret) shows once.
            callback.setItems(ArrayList(if (distinct) movies.distinctBy { it.id to it.secret } else movies))
            binding()?.let {
                it.refreshLayout.setIsNetworkError(false)
                it.refreshLayout.isRefreshing = false
                it.movieEmptyBinding.root.visibility = if (it.movieGrid.isDataEmpty()) View.VISIBLE else View.GONE
                it.movieGrid.setNoMoreContent(movies.size < limit)
                it.setIsExist(false)
            }
        }

        override fun onError(error: ApiError?) {
            callback.markAllLoaded()
            binding()?.let {
                it.refreshLayout.setIsNetworkError(true)
                it.refreshLayout.isRefreshing = false
                it.setIsExist(true)
            }
        }
    })
}
