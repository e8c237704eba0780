package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.quasalia.service.data.liveapp.LiveappUserKind

/*
 * The live game user dialog's (LiveappUserDialogFragment) tab names, written from the dialog (in no
 * other file of the tree): its tab (a title and the page's class name), its pager and its pages.
 */

/** A tab of the dialog: its title and the class name of its page. */
class LiveappTabItem(@JvmField val title: String, @JvmField val fragmentClassName: String)

/** The dialog's pages, one per tab, each made from its class name with the dialog's arguments. */
class LiveappTabPagerAdapter(private val dialog: LiveappUserDialogFragment) : FragmentStateAdapter(dialog) {
    override fun getItemCount() = dialog.tabLazy.value.size

    override fun createFragment(position: Int): Fragment =
        dialog.childFragmentManager.fragmentFactory
            .instantiate(dialog.requireContext().classLoader, dialog.tabLazy.value[position].fragmentClassName)
            .apply { arguments = dialog.arguments }
}

/** Hides the view (keeping its room) when [invisible], else shows it. */
fun View.makeInvisibleIf(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** A problem report page: the live app's help page for a kind of user. */
open class LiveappHelpPageFragment(private val userKind: LiveappUserKind) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { loadUrl(userKind.browserHelpUrl) }
}

/** The broadcaster's problem report page. */
class MyProblemReportListFragment : LiveappHelpPageFragment(LiveappUserKind.HOST)

/** A guest's problem report page. */
class OthersProblemReportListFragment : LiveappHelpPageFragment(LiveappUserKind.GUEST)

/**
 * The gifts one can send in the live of the dialog's "live_session_id" argument (GET /v2/items/available):
 * each item's id and price in coins, then the viewer's coins.
 */
class GiftListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        loadAvailableGifts(requireContext(), arguments?.getLong("live_session_id"), { gifts, json ->
            text.text = (gifts.map { "#${it.id}  ${it.price} coins" } + "coins: ${json.optInt("coin")}").joinToString("\n")
        }, { error -> text.text = error.message })
        return ScrollView(requireContext()).apply { addView(text) }
    }
}
