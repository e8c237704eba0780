package tv.quasalia.widget

import android.content.Context
import org.json.JSONObject
import tv.quasalia.service.data.Movie
import tv.quasalia.util.mapEachObjectIndexed
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.ResultCallback6

/**
 * Written from its callers (in no file of the tree): the viewer's favourite movies in a
 * MovieGridView, newest first, from ApiClient2.getMyPageFavs (as the favourites list loads them).
 */
class MovieFavGridView(context: Context) : MovieGridView(context) {
    fun load() {
        ApiClient2(context).getMyPageFavs(0L, 100, true, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                addMovies(result?.optJSONArray("movies").mapEachObjectIndexed { _, movie -> Movie.fromJson(movie) })
            }

            override fun onError(error: ApiError?) {
            }
        })
    }
}
