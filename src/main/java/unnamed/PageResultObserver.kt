package unnamed

import org.json.JSONObject
import tv.quasalia.android.HashTagMovieListActivity
import tv.quasalia.service.data.Movie

/**
 * The hashtag movie list's page answers, by kind: 0 a page {"movies": [Movie]} is listed after the
 * movies shown (an empty page ends the list; the next page starts after its last movie), 1 a
 * failed page shows the paging error.
 */
class PageResultObserver(private val activity: HashTagMovieListActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind != 0) {
            activity.showPagingError()
            return
        }
        val array = (value as JSONObject?)?.optJSONArray("movies")
        val page = if (array != null) Movie.toMovies(array) else emptyList()
        activity.finishLoading(false)
        if (page.isEmpty()) {
            activity.isLoadingMore = false
            return
        }
        activity.isLoadingMore = true
        activity.pageCursor = page.last().id.toLong()
        activity.movies.addAll(page)
        activity.binding.movieGrid.setMovieData(activity.movies)
    }
}
