/*
 * Shows three ranking pages in a ViewPager2 linked to a TabLayout, with the Page enum setting both
 * the page order and each tab's title. The starting tab comes from the saved "selected_tab" if
 * present, otherwise from the intent's "page" index, and the current tab is saved again on each
 * state save. The search menu item opens CrossSearchActivity, and each resume sends a
 * ViewRankingLog.
 */
package tv.quasalia.android

import unnamed.LogSender
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActivityRankingBinding
import ranking.RankingFragment
import ranking.StreamerRankFragment
import tv.quasalia.service.log.ViewRankingLog
import tv.quasalia.util.setupStatusBar

class RankingActivity : BaseActivity() {

    companion object {

        /**
         * The page is sent as its index in declaration order; for example StreamerRank becomes 1,
         * which onCreate later passes to getTabAt.
         */
        fun newIntent(ctx: Context,
                      defaultPage: Page = Page.LiveStreamer): Intent {
            return Intent(ctx, RankingActivity::class.java).apply {
                putExtra("page", Page.values().indexOf(defaultPage))
            }
        }

        private fun bindTabTitle(binding: ActivityRankingBinding,
                                 activity: RankingActivity,
                                 tab: TabLayout.Tab,
                                 position: Int) {
            // The position indexes Page.entries just as the adapter does, so position 2 gets
            // LiveSupporter's title.
            binding.tabLayout.setTabTitle(tab, activity.getString(Page.entries[position].titleRes))
        }
    }

    /**
     * Declaration order is both the tab order and the stored index, so reordering entries changes
     * which page a saved or passed index opens.
     */
    enum class Page(@StringRes val titleRes: Int) {

        LiveStreamer(R.string.ranking_page_streamer),
        StreamerRank(R.string.ranking_page_streamer_rank),
        LiveSupporter(R.string.ranking_page_supporter)
    }

    private lateinit var binding: ActivityRankingBinding

    private fun openSearch() {
        startActivity(CrossSearchActivity.newIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the intent; with neither, index 0 (LiveStreamer) is
        // used.
        val page = savedInstanceState?.getInt("selected_tab") ?: intent.getIntExtra("page", 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking)
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        // Each position gets a fresh fragment chosen by its Page; the two RankingFragment pages
        // differ only in RankingType.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return Page.entries.size
            }

            override fun createFragment(position: Int): Fragment {
                return when (Page.entries[position]) {
                    Page.LiveStreamer -> RankingFragment.newInstance(RankingFragment.RankingType.BROADCASTER)
                    Page.StreamerRank -> StreamerRankFragment.newInstance()
                    Page.LiveSupporter -> RankingFragment.newInstance(RankingFragment.RankingType.AUDIENCE)
                }
            }
        }
        // attach() creates the tabs from the adapter, so it must run before getTabAt below.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabTitle(binding, this, tab, position)
        }.attach()
        // getTabAt returns null for an index outside the tab count, in which case no selection is
        // made and the first tab stays selected.
        binding.tabLayout.getTabAt(page)?.select()
        setAppBarTitle(getString(R.string.ranking_app_bar_title))
        setupStatusBar(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ranking_menu, menu)
        return true
    }

    override fun onDestroy() {
        binding.viewPager.adapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_search -> {
                openSearch()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        LogSender.send(ViewRankingLog())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The tab position is written before super, into the bundle that onCreate reads back as
        // "selected_tab".
        outState.putInt("selected_tab", binding.tabLayout.selectedTabPosition)
        super.onSaveInstanceState(outState)
    }
}
