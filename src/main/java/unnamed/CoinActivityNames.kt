package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * CoinActivity's pages (kind 0, its one use): the bought coins' history (ObservingFragment), then
 * the free coins' (ObservingDialogFragment).
 */
class CoinPagerAdapter(activity: FragmentActivity, private val kind: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = if (position == 1) ObservingDialogFragment() else ObservingFragment()
}
