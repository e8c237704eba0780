package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import tv.quasalia.widget.TabViewEx

/**
 * A tab's tap in the karaoke song select's tab bar (TabViewEx's tabs; R8 merged it into ClickActionListener5 as
 * its kind 26): a tap on another tab makes it current, and the song select's pager follows it.
 */
internal class TabClickListener(private val tabViewEx: TabViewEx) : View.OnClickListener {
    override fun onClick(view: View) {
        val clickedTab = view as? TextView ?: return
        val position = tabViewEx.tabViews.indexOf(clickedTab)
        if (position == tabViewEx.currentItem) return
        tabViewEx.currentItem = position
        val listener = tabViewEx.getTabListener() ?: return
        // The listener holds the song select fragment, whose pager moves to the same position.
        val binding = (listener as SongSelectTabListener).fragment.binding
        (binding.pager as ViewPager).currentItem = position
    }
}

/**
 * The song select's tab listener (R8's MultiTypeHolder kind 29): it holds the song select fragment, whose pager
 * a tab's tap moves (TabClickListener).
 */
class SongSelectTabListener(@JvmField val fragment: KaraokeSongSelectFragment) : TabListener
