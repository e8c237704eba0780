/*
 * Hosts movie playback. It reads a Movie and an optional fanclub id from the launch intent, stores
 * them in MovieSharedViewModel, and adds a MoviePlayerFragment whose tag depends on the movie's
 * visibility and the fanclub id. Later movie updates, whether posted on the event bus or loaded
 * again by secret, flow through movieLiveData back into prepareMovie. On the fanclub path, a
 * FanclubSubscriptionViewModel decides which dialog is shown or whether the screen closes. The
 * companion builds launch intents, and requestMovie fetches a movie by secret and reports through
 * a PlaybackListener whether it can be opened.
 */
package tv.quasalia.android

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.cookpad.puree.Puree
import com.squareup.otto.Subscribe
import org.json.JSONObject
import unnamed.FanclubDialogFragment as FanclubInfoDialog
import unnamed.FanclubMemberFragment as FanclubMemberInfoDialog
import tv.quasalia.model.FanclubSubscriptionViewModel
import tv.quasalia.model.MovieSharedViewModel
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.ApiSession
import tv.quasalia.service.BusProvider
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.channelName
import tv.quasalia.service.data.getErrorType
import tv.quasalia.service.data.setUser
import tv.quasalia.service.event.MovieUpdatedEvent
import tv.quasalia.service.log.ExternalLinkEvent
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.show
import tv.quasalia.widget.IntentResultCallback
import tv.quasalia.widget.MovieActionView

class MovieActivity : BaseActivity2() {

    /**
     * Receives the outcome of requestMovie: an intent that starts this screen, a failure, or a
     * movie whose error type blocks playback.
     */
    interface PlaybackListener : IntentResultCallback {

        fun onCanNotPlayMovie(movie: Movie)
    }

    /**
     * Without a Movie extra the activity finishes at once and registers nothing. The movie is
     * selected in the shared model before the layout and fragment are set up, and the observers
     * are attached last. When they fire, prepareMovie runs again, but the tag checks stop it from
     * adding a second fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Adjust.processDeeplink(AdjustDeeplink(intent?.data), this)
        val movie = intent?.getParcelableExtra<Parcelable>(movieExtraKey) as? Movie
        // A missing intent or a missing extra both give -1, which prepareMovie treats as no
        // fanclub id.
        val fanclubId = intent?.getLongExtra(fanclubIdExtraKey, -1) ?: -1L
        if (movie != null) {
            MovieSharedViewModel.obtain(this).selectMovie(movie, fanclubId)
            setContentView(R.layout.activity_movie)
            prepareMovie(movie, fanclubId)
            setupStatusBar()
            val visibility = movie.visibility
            // The title depends on the movie's visibility
            val title = when (visibility) {
                0 -> getString(R.string.my_private)
                1 -> getString(R.string.my_limited)
                9 -> getString(R.string.fanclub_limited)
                10 -> getString(R.string.movie_publish_fan_limited)
                else -> {
                    // Any other visibility falls back to the channel name, and a null or empty
                    // name becomes an empty title.
                    val title = movie.channelName
                    if (title.isNullOrEmpty()) {
                        ""
                    } else {
                        title!!
                    }
                }
            }
            showTitle(title)
            observeViewModel()
            BusProvider.register(this)
        } else {
            finish()
        }
    }

    /**
     * Marks the launching intent with isDeleteVideo and returns it as an OK result, so the caller
     * can react to the deletion.
     */
    override fun onVideoDelete(view: MovieActionView, movie: Movie?) {
        intent?.putExtra("isDeleteVideo", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Bus handler registered in onCreate. It ignores null events, a missing current movie and
     * updates for other ids. postValue lets the update arrive from any thread, and it then
     * re-enters prepareMovie through the observer.
     */
    @Subscribe
    fun onMovieUpdated(event: MovieUpdatedEvent?) {
        val movie = event?.movie ?: return
        val sharedViewModel = MovieSharedViewModel.obtain(this)
        val current = sharedViewModel.movieLiveData.value ?: return
        // Only the movie on screen gets refreshed
        if (current.id != movie.id) return
        sharedViewModel.movieLiveData.postValue(movie)
    }

    /**
     * Fills in the owner from the session when the movie has no user name and its user id is
     * nonzero and matches the signed-in user. Only visibility 9 with a fanclub id other than -1
     * gets the fanclub fragment. For example, visibility 9 with id -1, or visibility 0 with any
     * id, gets the plain MovieFragment.
     */
    private fun prepareMovie(movie: Movie, fanclubId: Long) {
        val user = ApiSession.getInstance(this)
        if (movie.userName.isNullOrEmpty() && (movie.userId != 0L && movie.userId == user.userId)) {
            movie.setUser(user.currentUser)
        }
        if (movie.visibility != 9) {
            showMovieFragment(movie)
        } else if (fanclubId != -1L) {
            showFanclubMovieFragment(movie, fanclubId)
        } else {
            showMovieFragment(movie)
        }
    }

    private fun observeViewModel() {
        val sharedViewModel = MovieSharedViewModel.obtain(this)
        // Each new movie runs prepareMovie again with pendingMovieId as the fanclub id, not the id
        // read from the intent.
        sharedViewModel.movieLiveData.observeNonNullOn(this) { movie ->
            prepareMovie(movie, sharedViewModel.pendingMovieId)
        }
        // Every result hides progress; a false first element also shows a network failure toast.
        sharedViewModel.resultLiveData.observeNonNullOn(this) { result ->
            hideProgress()
            if (!result.first) {
                ViewUtils.showErrorToast(this@MovieActivity, R.string.network_failed)
            }
        }
    }

    private fun showFanclubMovieFragment(movie: Movie, fanclubId: Long) {
        // An existing FanclubMovieFragment makes the method return early, so observeFanclub is
        // attached only when the fragment is added here.
        val fragment = supportFragmentManager.findFragmentByTag("FanclubMovieFragment")
        if (fragment != null) {
            return
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.movie_view_layout, MoviePlayerFragment.newInstance(movie), "FanclubMovieFragment")
                .commit()
        observeFanclub(movie, fanclubId)
    }

    private fun observeFanclub(movie: Movie, fromClubId: Long) {
        // The view model is scoped to this activity and is initialized with the fanclub id before
        // its step is observed.
        val viewModel = ViewModelProviders.of(this).get(FanclubSubscriptionViewModel::class.java)
        viewModel.initialize(fromClubId)
        viewModel.subscribeStep.observeNonNullOn(this@MovieActivity) { status ->
            when (status) {
                is FanclubSubscriptionViewModel.SubscribeStep.Ready -> {
                    // Ready carries the index and the fanclub shown in the member dialog.
                    FanclubMemberInfoDialog.newInstance(
                            fanclubIndex = status.index,
                            fanclub = status.fanclub
                    ).show(this@MovieActivity, "FanclubMemberInfoDialog")
                }
                is FanclubSubscriptionViewModel.SubscribeStep.Loading -> {
                    // The external link event is logged only when this screen was launched from
                    // UserActivity, using the caller name that buildIntent stores.
                    intent?.getStringExtra("fromActivityName")?.let {
                        if (it == UserActivity::class.java.name) {
                            Puree.send(ExternalLinkEvent("owner_page_recent_videos"))
                        }
                    }
                    FanclubInfoDialog.newInstance(fromClubId).show(this@MovieActivity, "FanclubInfoDialog")
                }
                is FanclubSubscriptionViewModel.SubscribeStep.Prompt -> {
                    // Prompt reloads the movie by its secret, if there is one, and the result
                    // comes back through movieLiveData.
                    movie.secret?.let {
                        MovieSharedViewModel.obtain(this@MovieActivity).loadMovieBySecret(it)
                    }
                }
                is FanclubSubscriptionViewModel.SubscribeStep.Idle -> {
                    // Idle closes the screen.
                    finish()
                }
            }
        }

    }

    private fun showMovieFragment(movie: Movie) {
        // Returns early when a MovieFragment is already attached, so repeated prepareMovie calls
        // keep the existing player.
        val fragment = supportFragmentManager.findFragmentByTag("MovieFragment")
        if (fragment != null) {
            return
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.movie_view_layout, MoviePlayerFragment.newInstance(movie), "MovieFragment")
                .commit()
    }

    override fun onDestroy() {
        BusProvider.unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1002 is handled here; any other code goes to the superclass. For 1002
        // with a non-OK result, nothing happens.
        if (requestCode != 1002) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            val sharedViewModel = MovieSharedViewModel.obtain(this)
            val movie = sharedViewModel.movieLiveData.value
            // Reload the current movie by its secret
            if (movie != null && movie.secret != null) {
                sharedViewModel.loadMovieBySecret(movie.secret!!)
            }
            // The OK result is passed on to whoever started this activity.
            setResult(Activity.RESULT_OK)
        }
    }

    companion object {

        private val movieExtraKey = "movie"

        private val fanclubIdExtraKey = "fanclub_id"

        fun getMovieExtraKey(): String {
            return movieExtraKey
        }

        fun getFanclubIdExtraKey(): String {
            return fanclubIdExtraKey
        }

        /**
         * fromActivityName records the caller's class, so observeFanclub can tell whether the
         * launch came from UserActivity; fanclubId defaults to -1 when none is given.
         */
        private fun buildIntent(from: FragmentActivity, movie: Movie, fanclubId: Long = -1): Intent {
            Intent(from, MovieActivity::class.java).apply {
                putExtra("fromActivityName", from.javaClass.name)
                putExtra(movieExtraKey, movie)
                putExtra(fanclubIdExtraKey, fanclubId)
            }.let {
                return it
            }
        }


        /**
         * Returns false at once for an empty secret without calling the listener. Otherwise it
         * starts the request, returns true, and reports the outcome later through the listener.
         */
        fun requestMovie(from: FragmentActivity, secret: String, listener: MovieActivity.PlaybackListener): Boolean {
            if (secret.isEmpty()) return false
            ApiRequest(from).getMovieBySecret(secret, object : ApiCallback<JSONObject> {
                override fun onSuccess(response: JSONObject?) {
                    if (response != null) {
                        val newMovie = Movie.getMovie(response)
                        // Only the error types NULL and UNDEFINED produce a launch intent, with no
                        // fanclub id; any other type goes to onCanNotPlayMovie.
                        when (newMovie.getErrorType(from)) {
                            Movie.ErrorType.NULL, Movie.ErrorType.UNDEFINED -> {
                                listener.onSuccess(from, buildIntent(from, newMovie))
                            }
                            else -> listener.onCanNotPlayMovie(newMovie)
                        }
                    } else {
                        // A successful call with no body counts as a failure with no error.
                        listener.onFailure(null)
                    }
                }

                override fun onError(e: ApiError?) {
                    // Any error other than 403, including a null error, is a plain failure.
                    if (e?.code != 403) {
                        listener.onFailure(e)
                        return
                    }
                    // A 403 body can still describe the movie. If its visibility is 9, the intent
                    // carries the body's fanclub_id, defaulting to -1, which prepareMovie then
                    // uses to choose the fragment.
                    val responseJson = e.readBody()
                    if (responseJson != null) {
                        JSONObject(responseJson).let {
                            val newMovie = Movie.getMovie(it)
                            if (newMovie.visibility == 9) {
                                val fromClubId = it.optLong("fanclub_id", -1)
                                listener.onSuccess(from, buildIntent(from, newMovie, fromClubId))
                            } else {
                                listener.onFailure(e)
                            }
                        }
                    } else {
                        listener.onFailure(e)
                    }
                }
            })

            return true
        }

    }


}
