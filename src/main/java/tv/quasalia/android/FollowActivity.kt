/*
 * Shows a tabbed pager in which each Tab entry maps to one fragment, and sends a Puree screen log
 * on every resume. An optional Movie taken from the launch intent goes to the movie tab's
 * fragment. Page count, order and titles all come from Tab.values(), and the exhaustive when in
 * getItem makes any new entry require its own fragment.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cookpad.puree.Puree
import unnamed.FollowBinding
import tv.quasalia.model.TabPagerAdapter
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.FollowScreenTrack
import tv.quasalia.util.setupStatusBar

class FollowActivity : BaseActivity2() {

  enum class Tab(private val titleRes: Int) {
    Movie(R.string.movie);

    fun getTitle(resources: Resources) = resources.getString(titleRes)
  }

  lateinit var binding: FollowBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Null when the intent has no "movie" extra, which createIntent leaves out for a null movie.
    val movie: Movie? = intent.getParcelableExtra("movie")
    binding = DataBindingUtil.setContentView(this, R.layout.activity_follow)
    val pagerAdapter = object : TabPagerAdapter(supportFragmentManager) {

      override fun getItem(position: Int): Fragment {
        // The position indexes straight into Tab.values(), so pages follow enum declaration order.
        val tab = Tab.values()[position]
        return when (tab) {
          Tab.Movie -> FollowMoviesFragment.createInstance(movie)
        }
      }

      override fun getCount(): Int {
        return Tab.values().size
      }

      override fun getPageTitle(position: Int): CharSequence {
        return titleFor(position)
      }

      fun titleFor(i: Int): String = Tab.values()[i].getTitle(resources)
    }
    // Passes true only after recreation, because savedInstanceState is null on a fresh start.
    pagerAdapter.bindTo(this, binding.pager, initPos = 0, shouldRestoreMemory = savedInstanceState != null)
    binding.scrollable = false
    binding.tabs.setupWithViewPager(binding.pager)
    setupStatusBar(this)
  }

  override fun onResume() {
    super.onResume()
    // Sent in onResume rather than onCreate, so each return to this screen logs another view.
    Puree.send(FollowScreenTrack())
  }

  companion object {
    fun createIntent(ctx: Context, movie: Movie?): Intent {
      return Intent(ctx, FollowActivity::class.java).apply {
        if (movie != null) {
          putExtra("movie", movie)
        }
      }
    }
  }
}
