package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.quasalia.android.MoviePlayerFragment
import tv.quasalia.android.NaviMoviesFragment
import tv.quasalia.android.NaviMoviesFragment2
import tv.quasalia.service.data.NaviMovies

/**
 * The hub's MOVIE tab pages (NaviMoviesFragment's pager): one MoviePlayerFragment for each entry of
 * the tab's looped movie list, with the movie and its pager position as the page's arguments, as
 * MoviePagerAdapter gives them. The HOME tab's RECOMMEND page (NaviMoviesFragment2) pages its own
 * looped list the same way (its NaviMoviesPagerAdapter).
 */
class NaviMoviesAdapter(host: Fragment, private val movies: () -> NaviMovies) : FragmentStateAdapter(host) {
    constructor(fragment: NaviMoviesFragment) : this(fragment, { fragment.movies })

    constructor(fragment: NaviMoviesFragment2) : this(fragment, { fragment.movies })

    override fun getItemCount(): Int = movies().movies.size

    override fun createFragment(position: Int): Fragment {
        val movie = movies().movies[position]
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
