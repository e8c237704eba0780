package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.quasalia.android.NaviMoviesFragment

/**
 * The HOME tab's pages, one per HomeTab by ordinal (HomeFragment: `HomePagerAdapter(activity, 2)`,
 * 2 = the page count): each is the movie feed, NaviMoviesFragment. The first commit also holds
 * another build of that feed, NaviMoviesFragment2 (left out: the same class, as its click holder
 * ClickActionListener5 kind 20 casts it to NaviMoviesFragment), so the pages are the one in the build.
 * Still to come: the RECOMMEND page is NaviMoviesFragment2 (it keeps last_viewed_recommend_movie and
 * its recommend-list dialog reads HomeViewModel.naviMovies), while NaviMoviesFragment keeps
 * last_viewed_follow_movie: it is the FOLLOW page. Until NaviMoviesFragment2 builds, both pages show
 * the follow list that NaviHost.NaviMoviesViewModel loads.
 */
class HomePagerAdapter(activity: FragmentActivity, private val pageCount: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = NaviMoviesFragment()
}
