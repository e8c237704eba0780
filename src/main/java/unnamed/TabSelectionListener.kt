package unnamed

import com.google.android.material.tabs.TabLayout
import tv.quasalia.widget.tab.QuasaliaTabLayout

/** QuasaliaTabLayout's own listener: the selected tab's text is bold, the others regular. */
class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        QuasaliaTabLayout.updateTabTypeface(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        QuasaliaTabLayout.updateTabTypeface(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
