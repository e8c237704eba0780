/*
 * Builds a screen for one movie's background music: a toolbar, a header with the track's title,
 * artist and a button to make a movie with that track, a two-tab strip and a pager holding a
 * ranking grid and a newly-added grid. The movie comes from the launching intent and feeds every
 * part. Tab taps move the pager, and pager scrolling and selection move the tab indicator. Each
 * grid loads at most once per activity instance: the ranking grid loads on the first onResume and
 * the newly grid on the first selection of its page.
 */
package tv.quasalia.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import tv.quasalia.android.databinding.ViewMakeWithBgmBinding
import tv.quasalia.service.data.Movie
import tv.quasalia.util.Display
import tv.quasalia.util.ListViewUtils
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.MaterialPagerAdapter
import tv.quasalia.widget.MusicMovieNewlyGridView
import tv.quasalia.widget.MusicMovieRankingGridView
import tv.quasalia.widget.TabView

class MusicMovieActivity : BaseActivity2(), ViewPager.OnPageChangeListener {
    companion object {
        /**
         * Stores the movie under the key "movie". movieLazy reads it back under the same key, so
         * the two strings must stay in step.
         */
        fun newIntent(ctx: Context, movie: Movie): Intent {
            return Intent(ctx, MusicMovieActivity::class.java)
                    .apply { putExtra("movie", movie) }
        }
    }

    /**
     * One-way guards for loadRankingOnce and loadNewlyOnce. They are never reset, so later resumes
     * or page returns do not reload a grid.
     */
    private var rankingLoaded: Boolean = false
    private var newlyLoaded: Boolean = false

    /**
     * Read lazily because the intent is not available while the activity is being constructed. It
     * is null if the extra is missing, which is why every use goes through ?.
     */
    private val movieLazy = lazy { intent.getParcelableExtra<Movie>("movie") }
    private val movie by movieLazy

    private val tabViewLazy = lazy { TabView(this@MusicMovieActivity) }
    private val tabView by tabViewLazy
    /**
     * Both grids are created on first access, which happens in onCreate. They hold the movie read
     * at that moment.
     */
    private val rankingGridViewLazy = lazy {
        MusicMovieRankingGridView(this@MusicMovieActivity, movie, null)
    }
    private val rankingGridView by rankingGridViewLazy
    private val newlyGridViewLazy = lazy {
        MusicMovieNewlyGridView(this@MusicMovieActivity, movie, null)
    }
    private val newlyGridView by newlyGridViewLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerGridView(rankingGridView)
        val w1 = ListViewUtils.wrap(this, rankingGridView, null, getString(R.string.movies_empty))
        registerGridView(newlyGridView)
        val w2 = ListViewUtils.wrap(this, newlyGridView, null, getString(R.string.movies_empty))
        val adapter = MaterialPagerAdapter()
        // Page order is fixed here: index 0 is ranking and index 1 is newly. The tab labels and
        // the when in onPageSelected rely on the same order.
        adapter.addPage(w1)
        adapter.addPage(w2)

        val pager = ViewPager(this@MusicMovieActivity)
        pager.adapter = adapter
        pager.addOnPageChangeListener(this@MusicMovieActivity)

        // Children are stacked top to bottom in the order they are added: toolbar, music header,
        // tabs, pager.
        val wrapper = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }
        val v1 = layoutInflater.inflate(R.layout.toolbar_default, wrapper, false)
        // The cast requires the root of toolbar_default to be a Toolbar; otherwise it throws
        // ClassCastException.
        wrapper.addView(v1 as Toolbar)
        wrapper.addView(DataBindingUtil.inflate<ViewMakeWithBgmBinding>(
                layoutInflater, R.layout.view_make_with_bgm, null, false).apply {
            bgmTitle.text = movie?.musicTitle ?: ""
            bgmArtist.text = movie?.musicArtist ?: ""
            // With no movie, the editor is opened with an empty secret.
            makeButton.setOnClickListener { startActivity(MovieEditor2Activity.createBgmIntent(this@MusicMovieActivity, movie?.secret ?: "")) }
        }.root)
        // Tab taps drive the pager here, and onPageScrolled and onPageSelected drive the tabs
        // back. Together they keep both views in sync.
        tabView.setTabListener(object : TabView.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                pager.currentItem = position
            }
        })
        tabView.setTabs(arrayOf(getString(R.string.popular), getString(R.string.new_comming)))
        // The tab strip is 40dp high and gets a 4dp elevation on the next line.
        wrapper.addView(tabView, ViewGroup.LayoutParams.MATCH_PARENT, Display.dpToPx(this@MusicMovieActivity, 40))
        ViewCompat.setElevation(tabView, Display.dpToPx(this@MusicMovieActivity, 4).toFloat())
        wrapper.addView(pager)
        setContentView(wrapper)

        setupStatusBar(this)
        // The title is "Title / Artist" when an artist is present, for example "Song" and "Band"
        // give "Song / Band". Without an artist it is just the title.
        if (movie?.musicArtist.isNullOrEmpty()) {
            setToolbarTitle("${movie?.musicTitle ?: ""}")
        } else {
            setToolbarTitle("%s / %s".format(movie?.musicTitle ?: "", movie?.musicArtist ?: ""))
        }

        // The pager already starts at 0, so the ranking load comes from onResume rather than from
        // onPageSelected.
        pager.currentItem = 0
        tabView.setCurrentItem(0)
    }

    override fun onResume() {
        super.onResume()

        // onResume runs on every return to the screen; the flag limits the ranking load to the
        // first call.
        loadRankingOnce()
    }

    override fun onDestroy() {
        super.onDestroy()

        rankingGridView.destroy()
        newlyGridView.destroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The music-link item is added only when a link exists. Returning true still displays the
        // menu when it is empty.
        if (!movie?.musicLink.isNullOrEmpty()) {
            menuInflater.inflate(R.menu.music_movie, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_music_link -> {
                // A missing app to open the link and any other failure both end in the same error
                // toast. Either way the item counts as handled.
                try {
                    val uri = Uri.parse(movie?.musicLink ?: "")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadRankingOnce() {
        if (!rankingLoaded) {
            rankingLoaded = true
            rankingGridView.load()
        }
    }

    private fun loadNewlyOnce() {
        if (!newlyLoaded) {
            newlyLoaded = true
            newlyGridView.load()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The indicator moves by fraction. For example, page 0 at offset 0.5 gives 0.5, halfway
        // between the two tabs.
        tabView.setIndicatorPosition(position + positionOffset)
    }

    override fun onPageSelected(position: Int) {
        tabView.setCurrentItem(position)
        // Only positions 0 and 1 start a load; any other position just moves the tab.
        when (position) {
            0 -> loadRankingOnce()
            1 -> loadNewlyOnce()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing to do.
    }
}
