/*
 * Shows the movies for one tag in a two-page pager: a popular page and a new-arrivals page. The
 * Launcher builds intents with a "tag" extra and an optional "movie" extra. handleIntent reads
 * them back, plus an optional "tab" extra, and then runs setupTabs, which builds the page list,
 * records the selected page and attaches an anonymous TabPagerAdapter. The activity registers
 * itself on the shared TagListenerManager view model, so tag selections reach onTagSelected.
 * onBackPressed first returns to the recorded page.
 */
package tv.quasalia.android

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.View
import java.io.Serializable
import unnamed.TagMovieBinding
import tv.quasalia.model.TabPagerAdapter
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.Tag
import tv.quasalia.util.setupStatusBar

class TagMovieActivity : BaseActivity2(), TagListenerManager.TagListener {

    companion object Launcher {

        /**
         * Leaves out the "movie" extra, so handleIntent reads a null movie.
         */
        fun createIntent(from: Activity, tag: Tag): Intent {
            return createIntent(from, tag, null)
        }

        /**
         * The keys must match the ones handleIntent reads. No "tab" extra is set here, so these
         * intents always open on the popular page.
         */
        fun createIntent(from: Activity, tag: Tag, movie: Movie?): Intent {
            return Intent(from, TagMovieActivity::class.java).apply {
                putExtra("tag", tag)
                if (movie != null) {
                    putExtra("movie", movie)
                }
            }
        }

        /**
         * A Tab is Serializable so that it can travel as the "tab" extra; titleRes supplies the
         * pager's page title.
         */
        sealed class Tab(private val tabIndex: Int,
                         val titleRes: Int) : Serializable {

            abstract fun createFragment(tag: Tag): Fragment

            class PopularTab : Tab(0, R.string.popular) {

                override fun createFragment(tag: Tag): Fragment {
                    return createPopularFragment(tag)
                }

                fun createPopularFragment(tag: Tag): PopularTagFragment {
                    return PopularTagFragment.newInstance(tag)
                }

                /**
                 * getItem uses this one for the popular page, passing the optional movie from the
                 * intent; createFragment always passes no movie.
                 */
                fun createMovieFragment(tag: Tag, movie: Movie?): PopularTagFragment {
                    return PopularTagFragment.newInstance(tag, movie)
                }
            }

            class NewArrivalsTab : Tab(1, R.string.new_comming) {

                override fun createFragment(tag: Tag): Fragment {
                    return createNewArrivalsFragment(tag)
                }

                fun createNewArrivalsFragment(tag: Tag): NewArrivalsTagFragment {
                    return NewArrivalsTagFragment.newInstance(tag)
                }
            }
        }
    }

    private lateinit var binding: TagMovieBinding
    private lateinit var tag: Tag
    /**
     * This is true when the activity is recreated from saved state, and it is passed on to
     * TabPagerAdapter.setup.
     */
    private var restored: Boolean = false
    /**
     * This is -1 until setupTabs sets it. It is the page that onBackPressed returns to.
     */
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tag_movie)
        this.restored = savedInstanceState != null

        // With only two pages, a limit of 2 keeps both fragments alive.
        binding.pager.offscreenPageLimit = 2
        handleIntent(intent)

        // This wires the activity as the view model's listener, so onTagSelected receives
        // selections.
        ViewModelProviders.of(this)
            .get(TagListenerManager::class.java)
            .listener = this
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that a recreated activity reads this intent's tag in onCreate.
        setIntent(intent)
        if (intent != null) {
            handleIntent(intent)
        }

        // INTERIM: binding.reloadView.a(true, false): the reload view's class (its a(Boolean, Boolean)) is in no file of the tree.
    }

    fun handleIntent(intent: Intent) {
        // Without a tag there is nothing to show, so the activity finishes and skips all setup.
        val tag = intent.getParcelableExtra<Tag>("tag") ?:run {
            finish()
            return
        }
        this.tag= tag
        // The as? cast turns a missing extra, or one that is not a Tab, into null, which selects
        // the popular page.
        val tab= intent.getSerializableExtra("tab") as? Launcher.Tab
        val movie= intent.getParcelableExtra<Movie?>("movie")

        setupTabs(tag, tab, movie)
        setupStatusBar(this)
        setTitleText(tag.name)
        // A count of 0 leaves the subtitle blank; otherwise, for example, 42 is formatted into the
        // count string.
        setSubtitleText(if (tag.movie != 0) getString(R.string.tag_movies_count_top).format(tag.movie) else "")
    }

    fun setupTabs(tag: Tag, tab: Launcher.Tab?, movie: Movie?) {
        // The list always holds two entries in a fixed order. The caller's tab is reused in its
        // own slot, and because Tab does not override equals, that reuse is what lets indexOfFirst
        // match it by identity. For example, passing NewArrivalsTab gives [new PopularTab, tab]
        // and selectedIndex 1.
        val pagerData= arrayListOf<Launcher.Tab>(
            if (tab is Launcher.Tab.PopularTab) tab else Launcher.Tab.PopularTab(),
            if (tab is Launcher.Tab.NewArrivalsTab) tab else Launcher.Tab.NewArrivalsTab()
        )
        selectedIndex = pagerData.indexOfFirst {
            if (tab != null) {
                it == tab
            }
            else {
                it is Launcher.Tab.PopularTab
            }
        }

        // The adapter reads pagerData by position. setup receives the selected index and the
        // restored flag.
        object : TabPagerAdapter(supportFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence {
                return getString(pagerData[position].titleRes)
            }

            override fun getItem(position: Int): Fragment {
                val tabAtPosition= pagerData[position]
                // Only the popular page receives the movie.
                return if (tabAtPosition is Launcher.Tab.PopularTab) {
                    tabAtPosition.createMovieFragment(tag, movie)
                }
                else {
                    tabAtPosition.createFragment(tag)
                }
            }

            override fun getCount(): Int {
                return pagerData.size
            }
        }.setup(this, binding.pager, selectedIndex, restored)

        // This has to run after the adapter is attached so the tabs pick up its page titles.
        binding.tabs.setupWithViewPager(binding.pager)
    }

    override fun onBackPressed() {
        // The first back press returns to the initially selected page, and a second one leaves the
        // activity.
        if (binding.pager.currentItem != selectedIndex) {
            binding.pager.currentItem= selectedIndex
            return
        }

        super.onBackPressed()
    }

    /**
     * Opens the movie with a transition built from the tapped view.
     */
    override fun onTagSelected(view: View, movie: Movie) {
        startMovie(movie, makeTransitionOptions(this, view))
    }
}
