/*
 * Creates the entrance screen's pager fragments, one page per EntranceActivity.Page entry, with
 * only the visible fragment moved to RESUMED.
 */
package tv.quasalia.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.GroupchatFragment
import tv.quasalia.android.UserPageFragment as MyPageFragment

class EntryPagerAdapter internal constructor(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return EntranceActivity.Page.values().size
    }

    override fun getItem(position: Int): Fragment {
        // A position that matches no Page ordinal falls back to HOME, so an out-of-range index
        // still yields a fragment.
        return when (EntranceActivity.Page.values().find { it.ordinal == position } ?: EntranceActivity.Page.HOME) {
            EntranceActivity.Page.HOME -> HomeFragment()
            EntranceActivity.Page.MOVIE -> NaviMoviesFragment()
            EntranceActivity.Page.GROUPCHAT -> GroupchatFragment()
            // MyPageFragment is the import alias of UserPageFragment.
            EntranceActivity.Page.MY_PAGE -> MyPageFragment()
        }
    }
}
