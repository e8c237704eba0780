package unnamed

import android.view.View
import org.json.JSONObject
import tv.quasalia.android.CrossSearchResultActivity
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.service.data.Tag
import tv.quasalia.service.data.User
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.service.log.SearchLoggingHelper
import tv.quasalia.service.log.SelectSearchRenewMovieLog
import tv.quasalia.util.dismissSpinner
import tv.quasalia.widget.FullScreenMovieGridView

// The search result screen's answer and movie click (they name CrossSearchResultActivity: they come in with it).

/**
 * The search result's answer (ActionDispatcher kind 10, which the result screen used): dismisses
 * the spinner, logs the completed search, and fills the movie grid, the user list and the tag list
 * from the answer, each also stored in the activity's saved lists; a null answer changes nothing.
 */
class CrossSearchResultObserver(
    private val spinner: LoadingSpinner?,
    private val activity: CrossSearchResultActivity,
    private val word: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        dismissSpinner(spinner)
        SearchLoggingHelper.notifySearchCompleted(activity, word)
        val response = result as JSONObject? ?: return
        val movies = ArrayList<Any>()
        response.optJSONArray("movies")?.let { array ->
            for (index in 0 until array.length()) {
                array.optJSONObject(index)?.let { movies.add(MovieThumbnail(it)) }
            }
        }
        val binding = activity.binding
        val movieGrid: FullScreenMovieGridView = binding.movieGrid
        @Suppress("UNCHECKED_CAST")
        movieGrid.appendThumbnails(ArrayList(movies) as List<MovieThumbnail>)
        movieGrid.setMovieSelectListener(SearchMovieSelectListener(activity))
        activity.movies = movies
        val users = ArrayList<Any>()
        response.optJSONArray("users")?.let { array ->
            for (index in 0 until array.length()) {
                array.optJSONObject(index)?.let { users.add(User(it)) }
            }
        }
        binding.userList.setData(ArrayList(users))
        binding.userList.userListener = CrossSearchUserSelector(activity)
        activity.users = users
        val tags = ArrayList<Any>()
        response.optJSONArray("tags")?.let { array ->
            for (index in 0 until array.length()) {
                array.optJSONObject(index)?.let { tags.add(Tag(it)) }
            }
        }
        activity.showTags(tags)
        activity.tags = tags
        activity.updateVisibility(activity.movies.isNotEmpty(), activity.users.isNotEmpty(), activity.tags.isNotEmpty())
    }
}

/**
 * A movie tapped in the search result's grid (ListenerDispatcher kind 7): logs the selection, then
 * opens the player on that one movie with the search as its log context.
 */
class SearchMovieSelectListener(private val activity: CrossSearchResultActivity) : MovieSelectListener {
    override fun onMovieClick(view: View, movie: Movie) {
        AnalyticsLogger.log(SelectSearchRenewMovieLog(movie.secret))
        activity.startActivity(MoviePlayerIntents.createIntent(MoviePlayerActivity.companion, activity, movie, MovieStatus.SINGLE,
            false, null, PlayMovieLog.Context.SEARCH, 0, false, 216))
    }

    override fun onReload() = Unit
}
