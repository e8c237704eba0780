/*
 * Lets the user pick a movie to link to the movie passed at launch. It hosts
 * MoviePickerAddLinkFragment. When the fragment reports a tapped movie, it opens
 * MoviePlayerAddLinkActivity for a result, with both movies. A RESULT_OK from that screen becomes
 * this activity's own RESULT_OK and closes it, while any other outcome leaves the picker open. The
 * launch movie is kept in a Recoverable bundle and read through MoviePickerAddLinkBundleDelegate.
 * Clicks arrive through the MoviePickerAddLinkListenerManager view model, with this activity as
 * its listener.
 */
package tv.quasalia.android

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.Toolbar
import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.setupStatusBar

class MoviePickerAddLinkActivity :
        BaseActivity(),
        MoviePickerAddLinkListenerManager.OnMovieClickListener,
        Recoverable by ActivityBundler()
{

    /**
     * Read on each access through the delegate. It is passed on as it is, possibly null, when a
     * movie is tapped.
     */
    private val linkToMovie: Movie? by MoviePickerAddLinkBundleDelegate(this, EXTRA_MOVIE, null)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the delegate's bundle so linkToMovie survives the activity being recreated.
        saveTo(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the bundle from the intent or saved state before linkToMovie can be read.
        recoverFrom(intent, savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_movie_picker_add_link)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {

            val fragment = MoviePickerAddLinkFragment.newInstance()

            supportFragmentManager.beginTransaction().replace(R.id.main_view, fragment).commit()
        }

        // Looked up as nullable, so a layout without this toolbar skips the icon setup.
        val toolbar = findViewById<Toolbar?>(R.id.toolbar_templated)

        if (toolbar != null) {
            // If the drawable lookup returns null, the navigation icon is cleared. Otherwise
            // SRC_IN draws the icon in quasalia_black and keeps its alpha.
            toolbar.navigationIcon = ResourcesCompat
                    .getDrawable(toolbar.resources, R.drawable.ic_close_white_36dp, null)?.apply {
                        setColorFilter(ResourcesCompat
                                .getColor(toolbar.resources, R.color.quasalia_black, null), PorterDuff.Mode.SRC_IN)
                    }
        }

        setupStatusBar(this)

        // Reassigned on each creation so clicks reach the current instance rather than one that
        // was destroyed.
        ViewModelProviders.of(this)
                .get(MoviePickerAddLinkListenerManager::class.java)
                .listener = this
    }

    /**
     * Only REQUEST_ADD_LINK is handled here; all other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ADD_LINK -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled or failed link screen leaves the picker open, so another movie
                    // can be tried. The result set here carries no data.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onMovieClick(view: View, movie: Movie) {
        MoviePlayerAddLinkActivity.start(this, linkToMovie, movie, REQUEST_ADD_LINK)
    }

    companion object {

        private val EXTRA_MOVIE = "movie"

        /**
         * The request code used when MoviePlayerAddLinkActivity is opened and matched in
         * onActivityResult.
         */
        val REQUEST_ADD_LINK = 1

        fun start(activity: Activity, movie: Movie) {

            val intent = Intent(activity, MoviePickerAddLinkActivity::class.java).also {
                it.putExtra(EXTRA_MOVIE, movie)
            }

            activity.startActivity(intent)
        }
    }

}
