package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.UserMoviesActivity
import tv.quasalia.android.userpage.UserPageMovieListView
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.util.mapEachObjectIndexed

/*
 * The user page's movie list's names (UserPageMovieListView), written from their callers (in no file of the tree)
 * unless a merged holder's kind is named: then it is that kind's body, which the view imports under the holder's
 * name (LruBucket and ClickDispatcher3 stay left out: their other kinds need other screens' left-out parts).
 */

/** Which of the user's movies a list shows (the user page's recent and popular lists). */
enum class MovieListType { RECENT, POPULAR }

/**
 * A user page movie list's state (the view's MovieListState, its binding's MovieGridItem): the movies, whose they
 * are and which list; a list starts empty.
 */
class MovieGridItem(val movies: List<Movie>, val userId: Long, val userName: String, val type: MovieListType) {
    constructor(type: MovieListType) : this(emptyList(), 0L, "", type)
}

/** LruBucket's kind 26 (playMovieFromUserPage): a tapped movie opens in the player on its own, from the user page. */
@Suppress("UNUSED_PARAMETER")
class UserPageMovieClick(private val view: UserPageMovieListView, kind: Int) : MovieItemListener {
    override fun onMovieClick(movie: Movie, position: Int) {
        view.context.startActivity(MoviePlayerIntents.createIntent(MoviePlayerActivity.companion, view.context, movie,
            MovieStatus.SINGLE, false, null, PlayMovieLog.Context.USER_PAGE, 0, false, 216))
    }
}

/** ClickDispatcher3's kind 2: the list's title opens all of the list's user's movies ("id", "name"). */
@Suppress("UNUSED_PARAMETER")
class UserPageMoviesTitleClick(private val view: UserPageMovieListView, kind: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        val state = view.binding.item ?: return
        clicked.context.startActivity(Intent(clicked.context, UserMoviesActivity::class.java)
            .putExtra("id", state.userId).putExtra("name", state.userName))
    }
}

/**
 * The user page's recent movies (UserPageFlowMapper kind 9's state; the user page's own request is in no file of the
 * tree): the user's name from the profile (GET /v4/user/{id}/profile), then their newest movies (GET
 * /v3/user/{id}/movies, 6 of them: GUESS) shown in [view] under [title].
 */
fun loadRecentMovies(context: Context, view: UserPageMovieListView, userId: Long, title: String) {
    val client = ApiClient2(context)
    client.getUserProfile(userId, object : ResultCallback6<Any?> {
        override fun onSuccess(result: Any?) {
            val name = (result as JSONObject).optString("user_name")
            val url = ApiClient2.newApiUrlBuilder("/v3/user/$userId/movies").addQueryParameter("limit", "6").build()
            client.execute(url, object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) {
                    val movies = (result as JSONObject).optJSONArray("movies").mapEachObjectIndexed { _, movie -> Movie.fromJson(movie) }
                    view.setTitleText(title)
                    view.setState(MutableStateFlow(MovieGridItem(movies, userId, name, MovieListType.RECENT)))
                }

                override fun onError(error: ApiError) {}
            })
        }

        override fun onError(error: ApiError) {}
    })
}
