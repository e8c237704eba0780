package unnamed

import android.transition.Fade
import android.transition.TransitionSet
import androidx.fragment.app.Fragment
import tv.quasalia.android.R

/**
 * The game maker page's title list listener (GameMakerFragment.itemClickListener, the adapter's binding;
 * R8 merged it into SectionController as its type 27): it holds the page ([delegate]), whose activity view
 * model takes a picked title (ClickActionListener2 kind 8), and opens the maker search (SearchResultFragment) over the page (the
 * list's search row, ClickActionListener5 kind 22).
 */
class ItemClickListener4(@JvmField val delegate: Any?, @JvmField val type: Int) {
    /** The same, under the name the page's search row tap (ActivityClickListener kind 0) calls. */
    fun showSearchGameMaker() = showSearchGameFragment()

    /** The maker search replaces the page in the container, fading, and goes back to it with back. */
    fun showSearchGameFragment() {
        val host = delegate as GameMakerFragment
        // Loading is cleared even when there is no fragment manager and nothing is shown.
        host.activityViewModel.loading.postValue(false)
        val fragmentManager = host.fragmentManager ?: return
        // The game maker search (layout fragment_search_game_maker, the first commit's SearchGameMakerFragment).
        val fragment: Fragment = SearchResultFragment()
        // One fade set serves enter, exit, return and reenter, so all four animate alike.
        val set = TransitionSet()
        set.addTransition(Fade())
        fragment.enterTransition = set
        fragment.exitTransition = set
        fragment.returnTransition = set
        fragment.reenterTransition = set
        fragmentManager.beginTransaction()
            .replace(R.id.container, fragment, null)
            .addToBackStack("SearchGameMakerFragment")
            .commit()
    }
}
