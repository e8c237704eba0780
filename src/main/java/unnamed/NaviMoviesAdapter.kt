package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.android.NaviMoviesFragment

/**
 * The hub's MOVIE tab pages (NaviMoviesFragment's pager): one MoviePlayerFragment for each entry of
 * the tab's looped movie list, with the movie and its pager position as the page's arguments, as
 * MoviePagerAdapter gives them.
 */
class NaviMoviesAdapter(val fragment: NaviMoviesFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.movies.movies.size

    override fun createFragment(position: Int): Fragment {
        val movie = fragment.movies.movies[position]
        return MoviePlayerFragment().apply {
            arguments = bundleOf(
                "movieSecret" to movie.secret,
                "movieThumbnailUrl" to movie.thumbnailUrl,
                "movieKind" to movie.kind,
                "movieListIndex" to position,
                "moviePlayerType" to MovieStatus.PAGER_LIST.ordinal,
            )
        }
    }
}
