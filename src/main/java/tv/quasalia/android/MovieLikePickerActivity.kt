/*
 * Shows a favourites movie grid under a toolbar and returns the movie the user taps to the caller
 * as an activity result. What the result holds depends on the integer mode in the launch intent.
 * Mode 1 returns the movie's secret, small thumbnail URI and music title at once. Any other mode
 * first downloads the movie's file through ApiRequest, behind a progress dialog, and then returns
 * its local path. Clicks on the grid go through movieGridListener into selectMovie, and long
 * clicks are left unhandled.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import android.view.Menu
import android.widget.LinearLayout
import java.io.File
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.musicTitle
import tv.quasalia.service.data.thumbSmallUri
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.MovieFavGridView
import tv.quasalia.widget.MovieGridItemView
import tv.quasalia.widget.MovieGridView

class MovieLikePickerActivity : BaseActivity() {

    /**
     * Read lazily on first use, so the intent is in place by then. If the extra is absent, the
     * mode is 0, which takes the download branch of selectMovie.
     */
    private val mode: Int by lazy { intent.getIntExtra(EXTRA_MODE, 0) }

    private val movieGridListener = object : MovieGridView.MovieGridListener {
        override fun onMovieClick(v: MovieGridItemView, movie: Movie) {
            selectMovie(movie)
        }

        // Returning false leaves the long click unconsumed, so a long press does nothing here.
        override fun onMovieLongClick(v: MovieGridItemView, movie: Movie): Boolean {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = this@MovieLikePickerActivity

        // Grid and container share one colour, so no other background shows around the grid.
        val backgroundColor = ContextCompat.getColor(context, R.color.background_more_dark)

        val movieGridView = MovieFavGridView(context).apply {
            setMovieGridListener(movieGridListener)
            setBackgroundColor(backgroundColor)
        }

        val containerView = LinearLayout(context).apply {
            setBackgroundColor(backgroundColor)
            orientation = LinearLayout.VERTICAL
        }

        // The container is passed only so the toolbar gets layout params; attachToRoot is false,
        // so the addView calls below set the order, with the toolbar above the grid.
        val toolbar = layoutInflater.inflate(R.layout.toolbar_movie_create, containerView, false) as Toolbar

        toolbar.setTitle(R.string.audio_from_pick_like_title)

        containerView.addView(toolbar)

        containerView.addView(movieGridView)

        setContentView(containerView)

        setupStatusBarMovieCreate(this)

        // Loading starts last, after the listener is attached, so every item the grid shows
        // already routes its clicks to selectMovie.
        movieGridView.load()
    }

    /**
     * Returning true lets the options menu show, but nothing is inflated into it, so it stays
     * empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    private fun selectMovie(movie: Movie) {

        // Mode 1 returns the picked movie's details; otherwise its file is fetched and its path returned
        if (mode == 1) {

            val data = Intent().also {
                it.putExtra(EXTRA_MOVIE_SECRET, movie.secret)
                // If thumbSmallUri is null, the safe call stores a null string under
                // EXTRA_MOVIE_THUMB.
                it.putExtra(EXTRA_MOVIE_THUMB, movie.thumbSmallUri?.toString())
                it.putExtra(EXTRA_MOVIE_TITLE, movie.musicTitle)
            }

            setResult(Activity.RESULT_OK, data)

            finish()

        } else {

            showProgressDialog()

            val request = ApiRequest(this)

            // The callback holds this activity; the result is only set if the download succeeds.
            request.downloadFile(movie.filePath, object : ApiCallback<File> {

                override fun onSuccess(response: File) {

                    val data = Intent().also {
                        it.putExtra(EXTRA_FILE_PATH, response.absolutePath)
                    }

                    // The result is set before finish so the caller receives it. The dialog is
                    // dismissed before the activity goes away.
                    setResult(Activity.RESULT_OK, data)

                    dismissProgressDialog()

                    finish()
                }

                // On failure no result is set and the activity stays open, so the user can tap the
                // same or another movie again.
                override fun onError(error: ApiError) {
                    dismissProgressDialog()
                    ViewUtils.showErrorToast(this@MovieLikePickerActivity, R.string.network_failed)
                }

            })
        }
    }

    companion object {

        private val EXTRA_MODE = "mode"

        /**
         * Public keys the caller reads from the result: the first three in mode 1, and
         * EXTRA_FILE_PATH otherwise.
         */
        val EXTRA_MOVIE_SECRET = "secret"
        val EXTRA_MOVIE_THUMB = "thumb"
        val EXTRA_MOVIE_TITLE = "music_title"
        val EXTRA_FILE_PATH = "filepath"

        /**
         * The intent carries no extras, so an activity launched from it runs with mode 0 and
         * returns a downloaded file path.
         */
        fun createIntent(ctx: Context) =
                Intent(ctx, MovieLikePickerActivity::class.java)
    }
}
