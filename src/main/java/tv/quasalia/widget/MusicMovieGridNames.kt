package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.Movie
import tv.quasalia.android.R
import tv.quasalia.service.ApiError
import tv.quasalia.util.ViewUtils

/**
 * Written from its caller (MusicMovieActivity; in no file of the tree): the movies made with the BGM
 * of [movie], in [sort] order, as a list of movie cells. load() fetches them, destroy() cancels it.
 */
open class MusicMovieGridView(context: Context, private val movie: Movie?, private val sort: String) : ListView(context) {
    private val movies = ArrayList<Movie>()
    private var request: ApiRequest? = null

    init {
        adapter = object : BaseAdapter() {
            override fun getCount() = movies.size
            override fun getItem(position: Int) = movies[position]
            override fun getItemId(position: Int) = movies[position].id
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
                ((convertView as? MovieGridItemView) ?: MovieGridItemView(context)).apply { setMovie(movies[position]) }
        }
    }

    fun load() {
        val secret = movie?.secret ?: return
        request = ApiRequest(context).apply {
            getMusicMovies(secret, sort, object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) {
                    movies.clear()
                    result.optJSONArray("movies")?.let { movies.addAll(Movie.toMovies(it)) }
                    (this@MusicMovieGridView.adapter as BaseAdapter).notifyDataSetChanged()
                }

                override fun onError(error: ApiError) {
                    ViewUtils.showErrorToast(context, R.string.network_failed)
                }
            })
        }
    }

    fun destroy() {
        request?.cancel()
    }
}

/** The BGM's movies by ranking (MusicMovieActivity's first page). */
class MusicMovieRankingGridView(context: Context, movie: Movie?, attrs: AttributeSet?) : MusicMovieGridView(context, movie, "ranking")

/** The BGM's movies, newest first (MusicMovieActivity's second page). */
class MusicMovieNewlyGridView(context: Context, movie: Movie?, attrs: AttributeSet?) : MusicMovieGridView(context, movie, "newly")
