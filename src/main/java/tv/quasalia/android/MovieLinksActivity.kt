/*
 * Hosts a MovieLinksFragment for the one movie passed at launch, and opens any movie the fragment
 * reports as clicked. The movie is kept in the bundle of a Recoverable, which is filled from the
 * intent or from saved state. It is read back through MovieLinksBundleDelegate. The activity
 * registers itself as the listener of a MovieLinksListenerManager view model, which forwards the
 * fragment's clicks to onMovieClick.
 */
package tv.quasalia.android

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar

class MovieLinksActivity :
        BaseActivity(),
        MovieLinksListenerManager.OnMovieClickListener,
        Recoverable by ActivityBundler()
{

    private val movie: Movie? by MovieLinksBundleDelegate(this, EXTRA_MOVIE, null)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the delegate's bundle into the saved state, so the movie is still there after the
        // activity is recreated.
        saveTo(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before movie is read, because the delegate reads from the bundle filled here.
        recoverFrom(intent, savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_movie_links)

        val movie = this.movie

        // Without a movie there is nothing to show, so the activity closes before it adds a
        // fragment or registers a listener.
        if (movie == null) {
            finish()
            return
        }

        // On recreation the fragment manager restores the fragment itself. Replacing it again
        // would swap it for a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_view, MovieLinksFragment.newInstance(movie)).commit()
        }

        setupStatusBar(this)

        // Assigned on every creation, because the view model outlives a recreated activity and
        // would otherwise still point at the old instance.
        ViewModelProviders.of(this)
                .get(MovieLinksListenerManager::class.java)
                .listener = this
    }

    override fun onMovieClick(view: View, movie: Movie) {

        // The tapped view is given as the source of the transition when the clicked movie is
        // opened.
        val options = createTransitionOptions(this, view)

        openMovie(movie, options)
    }

    companion object {

        private val EXTRA_MOVIE = "movie"

        fun start(activity: Activity, movie: Movie) {

            val intent = Intent(activity, MovieLinksActivity::class.java).also {
                it.putExtra(EXTRA_MOVIE, movie)
            }

            activity.startActivity(intent)

        }
    }

}
