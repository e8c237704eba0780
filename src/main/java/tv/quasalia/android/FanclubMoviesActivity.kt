/*
 * Shows the movies of one fanclub in a fragment and opens a movie when one is clicked. The fanclub
 * arrives in the "fanclub" intent extra, is recovered into an ActivityBundler, and is read back
 * through a BundleFieldDelegate over that bundler's bundle. onSaveInstanceState writes the bundle
 * out again. Clicks arrive through FanclubMoviesListenerManager, which this activity sets itself
 * on as listener.
 */
package tv.quasalia.android

import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import unnamed.FanclubMoviesBinding
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar

class FanclubMoviesActivity : BaseActivity2(), FanclubMoviesListenerManager.FanclubMoviesListener, Recoverable {

  override val bundle: Bundle
    get() = bundler.bundle

  private lateinit var binding: FanclubMoviesBinding

  private val bundler = ActivityBundler()
  /**
   * The key matches the extra written by createIntent, so the delegate finds the fanclub recovered
   * from the launch intent; with no entry it returns null.
   */
  private val fanclubDelegate = BundleFieldDelegate(this, "fanclub", null)

  private val fanclub by fanclubDelegate

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    saveTo(outState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before fanclub is read below, because the delegate reads the bundler's bundle.
    recoverFrom(intent, savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_fanclub_movies)
    // The view model outlives configuration changes, so the new activity instance has to set
    // itself as listener on every create.
    ViewModelProviders.of(this).get(FanclubMoviesListenerManager::class.java).listener = this
    setupStatusBar(this)
    fanclub?.let {
      // The fragment is added only on a fresh start, since after recreation the fragment manager
      // restores it; with no fanclub, nothing is added.
      if (savedInstanceState == null) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_view, FanclubMoviesFragment2.createInstance(it))
            .commit()
      }
    }
  }

  override fun onMovieClick(view: View, movie: Movie) {
    startMovieActivity(movie, createTransitionOptions(this, view))
  }

  override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
    bundler.recoverFrom(intent, bundle)
  }

  override fun saveTo(bundle: Bundle) {
    bundler.saveTo(bundle)
  }

  companion object {
    fun createIntent(ctx: Context, fanclub: Fanclub): Intent {
      val intent = Intent(ctx, FanclubMoviesActivity::class.java)
      intent.putExtra("fanclub", fanclub)
      return intent
    }
  }
}
