package unnamed

import android.content.Intent
import android.view.View
import tv.quasalia.android.AppNavigationFragment
import tv.quasalia.android.CrossSearchActivity
import tv.quasalia.android.HomeFragment

/**
 * The HOME tab's clicks (HomeFragment), by kind. The tree holds no body for them; these are the
 * plainest forms the fragment's views and the code around them imply:
 * - 0: a page label of the header (the binding's clickListener): shows that page (RECOMMEND or
 *   FOLLOW) and keeps it as the last viewed page (slot 59, which the follow list's answer and
 *   NaviMoviesFragment2.onPause read, and the home reset clears);
 * - 1: the menu button: opens the hub's panel (AppNavigationFragment's create menu, the bar's
 *   go-live / history / settings / help items) — a guess from the names;
 * - 2: the search button: the search screen.
 */
class HomeClickActions(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val tab = if (view === fragment.binding.followTab) HomeTab.FOLLOW else HomeTab.RECOMMEND
                fragment.binding.setPlayerMode(tab)
                fragment.binding.pager.setCurrentItem(tab.ordinal, false)
                AppPreferences.getInstance(view.context).lastViewedMovieTab.set(AppPreferences.delegates[59], tab.ordinal)
            }
            1 -> fragment.activity?.supportFragmentManager?.fragments
                ?.firstNotNullOfOrNull { it as? AppNavigationFragment }
                ?.setCreateMenuVisible(true)
            else -> view.context.startActivity(Intent(view.context, CrossSearchActivity::class.java))
        }
    }
}
