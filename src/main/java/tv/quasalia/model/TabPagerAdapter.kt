package tv.quasalia.model

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/**
 * The pager adapter of the tabbed screens (follow, tag, channel ranking): each screen gives the
 * pages, their count and titles; [setup] puts the adapter on the screen's pager and opens the tab
 * at `initPos`, unless the screen is being recreated (`shouldRestoreMemory`), when the pager keeps
 * the tab it restores.
 */
abstract class TabPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun setup(activity: FragmentActivity, pager: ViewPager, initPos: Int, shouldRestoreMemory: Boolean) {
        pager.adapter = this
        if (!shouldRestoreMemory && initPos in 0 until count) {
            pager.currentItem = initPos
        }
    }

    /** The page the pager shows (ChannelRankingActivity's search reads it). */
    var currentPosition = 0
        private set

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        currentPosition = position
    }

    /** [setup] under the name FollowActivity calls. */
    fun bindTo(activity: FragmentActivity, pager: ViewPager, initPos: Int, shouldRestoreMemory: Boolean) =
        setup(activity, pager, initPos, shouldRestoreMemory)
}
