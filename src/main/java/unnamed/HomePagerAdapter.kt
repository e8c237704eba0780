package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.quasalia.android.NaviMoviesFragment
import tv.quasalia.android.NaviMoviesFragment2

/**
 * The HOME tab's pages, one per HomeTab by ordinal (HomeFragment: `HomePagerAdapter(activity, 2)`,
 * 2 = the page count): RECOMMEND is NaviMoviesFragment2 (the recommended list that HomeFragment
 * loads into the activity's HomeViewModel.naviMovies; it keeps last_viewed_recommend_movie), FOLLOW
 * is NaviMoviesFragment (the followed users' movies; it keeps last_viewed_follow_movie).
 */
class HomePagerAdapter(activity: FragmentActivity, private val pageCount: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pageCount

    /** Each page is marked "homeTab": its movie pages play only while the hub shows the HOME tab (MoviePlayerFragment). */
    override fun createFragment(position: Int): Fragment =
        (if (position == HomeTab.RECOMMEND.ordinal) NaviMoviesFragment2() else NaviMoviesFragment())
            .apply { arguments = androidx.core.os.bundleOf("homeTab" to true) }
}
