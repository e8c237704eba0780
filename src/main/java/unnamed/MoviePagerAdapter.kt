package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.quasalia.android.MoviePagerFragment
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.service.log.PlayMovieLog

/**
 * The movie player's pages (MoviePagerFragment's pager): one MoviePlayerFragment for each entry of
 * the pager fragment's displayedMovies, with the movie, its pager position and the player's launch
 * options as the page's arguments.
 */
class MoviePagerAdapter(
    val fragment: MoviePagerFragment,
    val isOwnPublished: Boolean,
    val logContext: PlayMovieLog.Context?,
    val selectHashTagId: Int,
    val openComments: Boolean,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.displayedMovies.movies.size

    override fun createFragment(position: Int): Fragment {
        val movie = fragment.displayedMovies.movies[position]
        return MoviePlayerFragment().apply {
            arguments = bundleOf(
                "movieSecret" to movie.secret,
                "movieThumbnailUrl" to movie.thumbnailUrl,
                "movieKind" to movie.kind,
                "movieListIndex" to position,
                "isOwnPublished" to isOwnPublished,
                "moviePlayerType" to (fragment.playerKind ?: MovieStatus.PAGER_LIST).ordinal,
                "logContext" to logContext,
                "selectHashTagId" to selectHashTagId,
                "openComments" to openComments,
            )
        }
    }
}
