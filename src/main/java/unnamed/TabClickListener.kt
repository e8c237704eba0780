package unnamed

import android.view.View
import android.widget.TextView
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
        // The listener (the song select's SongSelectTabListener) moves its pager to the same position.
        tabViewEx.getTabListener()?.onTabSelected(position)
    }
}
