package tv.quasalia.android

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
 * error view.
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
    grid.setLimit(30)
    grid.setViewData(R.layout.movie_item)
    grid.setDelegate(LoadDelegate { cursor, _, callback ->
        val page = url.newBuilder().addQueryParameter("old", ((cursor as Movie?)?.id ?: 0L).toString())
            .addQueryParameter("limit", "30").build()
        ApiClient2(inflater.context).execute(page, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                val movies = result?.optJSONArray("movies")?.mapEachObjectIndexed { _, movie -> Movie.fromJson(movie) }
                    ?: return onError(null)
                callback.setItems(ArrayList(movies))
                binding.refreshLayout.setIsNetworkError(false)
                binding.refreshLayout.isRefreshing = false
                grid.setNoMoreContent(movies.size < 30)
                binding.setIsExist(grid.isDataEmpty())
            }

            override fun onError(error: ApiError?) {
                callback.markAllLoaded()
                binding.refreshLayout.setIsNetworkError(true)
                binding.refreshLayout.isRefreshing = false
                binding.setIsExist(true)
            }
        })
    })
    grid.listener = MovieItemListener { movie, position ->
        onClick(grid.findViewHolderForAdapterPosition(position)?.itemView ?: grid, movie)
    }
    grid.reset()
    return binding.root
}
