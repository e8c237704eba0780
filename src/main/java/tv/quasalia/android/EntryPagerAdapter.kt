package tv.quasalia.android

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.GroupchatFragment

class EntryPagerAdapter internal constructor(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The page count equals the number of Page constants.
     */
    override fun getCount(): Int {
        return EntranceActivity.Page.values().size
    }

    override fun getItem(position: Int): Fragment {
        // A position with no matching ordinal falls back to HOME, so the Page declaration order
        // sets the page order.
        return when (EntranceActivity.Page.values().find { it.ordinal == position } ?: EntranceActivity.Page.HOME) {
            EntranceActivity.Page.HOME -> HomeFragment()
            EntranceActivity.Page.MOVIE -> NaviMoviesFragment()
            EntranceActivity.Page.GROUPCHAT -> GroupchatFragment()
            EntranceActivity.Page.MY_PAGE -> tabByName("tv.quasalia.android.UserPageFragment") // by name until UserPageFragment compiles
        }
    }

    /**
     * A tab by class name, for tabs not compiled yet (README "Start"): the hub keeps every page alive
     * (offscreenPageLimit), so a tab whose class is not in the build yet is an empty page until it is.
     */
    private fun tabByName(name: String): Fragment = try {
        Class.forName(name).getDeclaredConstructor().newInstance() as Fragment
    } catch (e: ClassNotFoundException) {
        Fragment()
    }
}
