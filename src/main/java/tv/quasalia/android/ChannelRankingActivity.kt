/*
 * Shows a channel's rankings as tabs for users, movies and coming-soon lists, each tab a
 * RankingTab subtype that builds its own fragment. onCreate reads the channel from the intent and
 * finishes if it is absent. It drops the users tab for channels without ranking, picks the
 * starting tab, and wires the adapter and tab bar. Fragment clicks reach this activity through a
 * ChannelRankingListenerManager view model. Each resume may open the channel link in WebActivity.
 */
package tv.quasalia.android

import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import java.io.Serializable
import unnamed.ActivityChannelBinding
import tv.quasalia.model.TabPagerAdapter
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.tracking.SearchLogger
import tv.quasalia.service.tracking.TrackingCodes
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.util.setupStatusBar
import tv.quasalia.android.ChannelMovieListFragment as MovieListFragment

class ChannelRankingActivity : BaseActivity2(), ChannelRankingListenerManager.ChannelRankingListener {

    lateinit var binding: ActivityChannelBinding
    private lateinit var adapter: TabPagerAdapter
    private lateinit var channel: Channel
    private lateinit var pagerData: List<RankingTab>
    private var movie: Movie? = null
    /**
     * A position in the filtered pagerData, not a RankingTab.index; back navigation returns here.
     */
    private var selectedTabIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // Passes the launching intent's data to the Adjust SDK for deeplink handling before any
        // other setup.
        Adjust.processDeeplink(AdjustDeeplink(intent.data), this)

        val param = intent.getParcelableExtra<Parcelable>("channel")
        if (param == null) {
            finish()
            return
        }

        channel = param as Channel
        // The default of 1, like any unknown value, resolves to MovieTab.
        val lastSelectedTabIndex = intent.getIntExtra("tab", 1)
        val s = RankingTab.TabFactory.fromTabIndex(lastSelectedTabIndex)

        // Reuse the requested tab instance so it can be located in the filtered list
        val tabs = listOf(
            if (s is RankingTab.UsersTab) s else RankingTab.UsersTab(),
            if (s is RankingTab.MovieTab) s else RankingTab.MovieTab(),
            if (s is RankingTab.ComingSoonTab) s else RankingTab.ComingSoonTab()
        )

        pagerData = tabs.filterIndexed { index, rankingTab -> !(rankingTab is RankingTab.UsersTab && !channel.hasRanking) }
        // When the requested tab was filtered out, falls back to the movie tab. Example: no
        // ranking and tab 0 requested leaves [MovieTab, ComingSoonTab], so indexOf gives -1 and
        // the position becomes 0. With no ranking, tab 2 gives position 1; with ranking, tab 2
        // gives position 2.
        selectedTabIndex = pagerData.indexOf(s).let { if (it < 0) pagerData.indexOfFirst { tab -> tab is RankingTab.MovieTab } else it }

        // Optional; it reaches only the movie tab, through newMovieFragment.
        movie = getIntent().getParcelableExtra("movie")

        adapter = object : TabPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                // Only MovieTab receives the movie; the other tabs build their fragment from the
                // channel alone.
                var tab : RankingTab = pagerData[position]
                if ( tab is RankingTab.MovieTab ) {
                    return tab.newMovieFragment(channel, movie)
                } else {
                    return tab.createFragment(channel)
                }
            }

            override fun getCount(): Int = pagerData.size

            override fun getPageTitle(position: Int): CharSequence? = getTitle(position)

            fun getTitle(position: Int): String = getString(pagerData[position].titleRes)
        }

        val listenerManager = ViewModelProviders.of(this).get<ChannelRankingListenerManager>(ChannelRankingListenerManager::class.java)
        // Set on every onCreate. The view model outlives configuration changes, so a recreated
        // activity replaces the previous listener.
        listenerManager.listener = this

        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel)
        // The last argument tells setup whether saved state is being restored.
        adapter.setup(this, binding.pager, selectedTabIndex, savedInstanceState != null)
        binding.tabs.setupWithViewPager(binding.pager)
        // With at most three tabs, a limit of 3 keeps every page alive once created.
        binding.pager.setOffscreenPageLimit(3)

        setupStatusBar(this)
        setToolbarTitle(channel.name)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                openSearch()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The first back press returns to the starting tab; only a press made while on that tab
        // leaves the activity.
        if (binding.pager.currentItem != selectedTabIndex) {
            binding.pager.currentItem = selectedTabIndex
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, but empty or already recorded links return false without
        // opening anything.
        openUrlInWebView(channel.link)
    }

    // Opens the link once; the last 10 opened links are remembered in preferences
    private fun openUrlInWebView(url: String): Boolean {
        if (url.isEmpty()) return false
        val preferences = QuasaliaPreferences.getInstance(this)
        val recentUrls = mutableListOf<String>()
        val savedUrls = preferences.recentUrls
        if (!savedUrls.isNullOrEmpty()) {
            // Preferences hold the links as one comma-joined string, oldest first.
            for (savedUrl in savedUrls.split(",")) {
                recentUrls.add(savedUrl)
            }
        }
        val path = url
        if (recentUrls.contains(path)) return false
        // Example: with 10 saved links, the first (oldest) is dropped and the new one appended, so
        // 10 remain.
        if (recentUrls.size >= 10) {
            recentUrls.removeAt(0)
        }
        recentUrls.add(path)
        preferences.setRecentUrls(recentUrls.joinToString(","))

        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)

        return true
    }

    override fun onUserClicked(user: User) {
        startActivity(UserActivity.createIntent(this, user.id))
    }

    override fun onMovieClicked(view: View, movie: Movie) {
        val options = makeSceneOptions(this, view)
        openMovie(movie, options)
    }

    private fun openSearch() {
        // Uses the tab's fixed index rather than the pager position, so the logged code stays
        // right when the users tab is missing. For example, position 0 without ranking is
        // MovieTab, which logs movieRanking.
        when (pagerData[adapter.currentPosition].index) {
            0 -> SearchLogger.log(TrackingCodes.usersRanking())
            1 -> SearchLogger.log(TrackingCodes.movieRanking())
            2 -> SearchLogger.log(TrackingCodes.comingSoon())
        }

        val intent = CrossSearchActivity.createIntent(this)
        startActivity(intent)
    }

    /**
     * index matches the "tab" intent extra read by fromTabIndex, and titleRes gives the page
     * title.
     */
    sealed class RankingTab(val index: Int, val titleRes: Int) : Serializable {

        abstract fun createFragment(channel: Channel): Fragment

        companion object TabFactory {
            /**
             * Returns a new instance on each call, so onCreate uses the same instance in the tab
             * list to find it again by indexOf.
             */
            fun fromTabIndex(i : Int) : RankingTab {
                return when(i) {
                    0 -> UsersTab()
                    1 -> MovieTab()
                    2 -> ComingSoonTab()
                    else -> MovieTab()
                }
            }

        }

        class UsersTab : RankingTab(0, R.string.users_ranking) {

            override fun createFragment(channel: Channel): Fragment {
                return createUsersFragment(channel)
            }

            fun createUsersFragment(channel: Channel): UsersFragment {
                return UsersFragment.newInstance(channel)
            }
        }

        class MovieTab : RankingTab(1, R.string.movie) {
            override fun createFragment(channel: Channel): Fragment {
                return createMovieListFragment(channel)
            }

            fun createMovieListFragment(channel: Channel): MovieListFragment {
                return MovieListFragment.newInstance(channel)
            }

            fun newMovieFragment(channel: Channel, movie: Movie?): MovieListFragment {
                return MovieListFragment.newInstance(channel, movie)
            }
        }

        class ComingSoonTab : RankingTab(2, R.string.new_comming) {
            override fun createFragment(channel: Channel): Fragment {
                return createComingSoonFragment(channel)
            }

            fun createComingSoonFragment(channel: Channel): ComingSoonFragment {
                return ComingSoonFragment.newInstance(channel)
            }
        }
    }

    companion object {
        /**
         * The tab defaults to 1, the movie tab. The movie extra is added only when present, so
         * onCreate then reads null.
         */
        fun createIntent(ctx: Context, channel: Channel, tab: Int = 1, movie: Movie? = null): Intent {
            val intent = Intent(ctx, ChannelRankingActivity::class.java)
            intent.putExtra("channel", channel)
            intent.putExtra("tab", tab)
            if (movie != null) {
                intent.putExtra("movie", movie)
            }
            return intent
        }
    }
}
