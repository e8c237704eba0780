package unnamed

import androidx.viewpager.widget.ViewPager

/**
 * The song select's tab listener (R8's MultiTypeHolder kind 29): it holds the song select fragment, whose pager
 * a tab's tap moves (TabClickListener).
 */
class SongSelectTabListener(@JvmField val fragment: KaraokeSongSelectFragment) : TabListener {
    override fun onTabSelected(position: Int) {
        (fragment.binding.pager as ViewPager).currentItem = position
    }
}
