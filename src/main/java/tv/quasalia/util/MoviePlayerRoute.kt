/*
 * Routes "m" links whose first path segment is a movie id to the player, optionally opening its
 * comments. It checks the path again before building the intent, then starts the player itself.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.PlayMovieLog
import unnamed.MovieStatus

internal class MoviePlayerRoute : UrlRoutingManager.Terminatable {

    override val activityClass = MoviePlayerActivity::class.java

    override var scheme: UrlRoutingManager.Scheme? = null

    override var hops: List<UrlRoutingManager.Hoppable> = listOf(UrlRoutingManager.Root, UrlRoutingManager.Home)

    override var hosts: List<String> = listOf(INTERNAL_HOST)

    /**
     * The path id is accepted, and so is id/comments. tag/12 has two segments, but the second is
     * not comments, so it is refused. Any path with zero or three or more segments is refused too.
     */
    override fun isRoutable(scheme: UrlRoutingManager.Scheme) = hosts.contains(scheme.host) && when (scheme.paths.size) {
        1 -> true
        2 -> "comments" == scheme.paths[1]
        else -> false
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: UrlRoutingManager.Scheme, callback: UrlRoutingManager.Hoppable.Callback) {
        if (!isRoutable(scheme)) return

        val hasOpenCommentSection = scheme.paths.getOrNull(1) == "comments"

        val movieId = scheme.paths[0] as String
        // The URL carries only the id, so the Movie is built with just that one field set.
        val movie = Movie(secret = movieId)

        from.startActivity(MoviePlayerActivity.createIntent(
                from,
                movie,
                status = MovieStatus.SINGLE,
                playMovieLogContext = PlayMovieLog.Context.URL,
                commentToOpen = hasOpenCommentSection
        ))
    }

    private companion object {
        private const val INTERNAL_HOST = "m"
    }
}
