package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import tv.quasalia.android.HomeFragment
import tv.quasalia.service.log.SelectRecommendMovieLog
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

/**
 * A thumbnail's tap in the image viewer's recommend list (PortraitImageAdapter; ClickActionListener5 kind 19):
 * the pick is logged, the home screen behind the dialog is told the position (its view model's navigation
 * event), and the dialog closes.
 */
class PortraitImageClickListener(private val holder: ImageViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = holder.clickAction?.target as? PortraitImageAdapter ?: return
        val listener = adapter.itemClickListener ?: return
        AnalyticsLogger.send(SelectRecommendMovieLog())
        val dialogFragment = listener.fragment
        dialogFragment.activity?.let { activity ->
            AppContainer.viewModelProvider(activity, null).get(HomeFragment.HomeViewModel::class.java).navigationEvent?.postValue(holder.position)
        }
        dialogFragment.dialog?.let { dialogFragment.onDismiss(it) }
    }
}
