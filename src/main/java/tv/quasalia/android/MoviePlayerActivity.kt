/*
 * Plays a movie handed over in the launch intent and routes the result of an edit screen. onCreate
 * broadcasts a release-player request to this app's own package, binds the headset monitoring
 * service and sets the body's click handler. onAttachedToWindow then reads the intent extras and
 * finishes when no movie is given; otherwise it launches the movie-fragment block in
 * lifecycleScope and stops the HLS player service. The headset binding lasts from onCreate to
 * onDestroy through a single connection object, and the companion gives callers the intent builder
 * under several names plus a createIntent with defaults.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.quasalia.media.player.HlsExoPlayerService
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.HeadsetMonitoringService
import tv.quasalia.util.setupStatusBar
import unnamed.ActivityMoviePlayerBinding
import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.ErrorReporter
import unnamed.MovieFragmentLaunch
import unnamed.MoviePlayerBindingInflater
import unnamed.MoviePlayerKind
import unnamed.MovieStatus
import unnamed.MoviePlayerLazyInit
import unnamed.ScopedLaunchBlock
import unnamed.SinglePageMovieListType
import androidx.activity.result.contract.ActivityResultContracts
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import unnamed.MoviePlayerIntents

class MoviePlayerActivity : BaseActivity() {
    val binding: ActivityMoviePlayerBinding by ActivityViewBindingProperty(MoviePlayerBindingInflater.INSTANCE)
    /**
     * Both view models come from the same initializer class, told apart by its second argument;
     * the result callback casts primaryViewModel's value to MoviePlayerViewModel.
     */
    val primaryViewModel = lazy(MoviePlayerLazyInit(this, 0))
    val secondaryViewModel = lazy(MoviePlayerLazyInit(this, 1))

    override fun onAttachedToWindow() {
        setupStatusBar(true, 0, false)

        // Without a movie the activity closes before any other extra is read, so nothing is
        // launched and the HLS service is not stopped.
        val movie = intent.getParcelableExtra<Movie>("movie")
        if (movie == null) {
            finish()
            return
        }
        // The extra is an index into MoviePlayerKind.values(); a missing extra gives the first
        // entry, and an index outside the range throws ArrayIndexOutOfBoundsException.
        val playerKind = MoviePlayerKind.values()[intent.getIntExtra("playerKind", 0)]
        val isOwnPublished = intent.getBooleanExtra("isOwnPublished", false)
        // This extra is required: a missing value makes the non-null cast throw, while logContext
        // below uses as? and simply becomes null.
        val movieListType = intent.getSerializableExtra("singlePageMovieListType") as SinglePageMovieListType
        val logContext = intent.getSerializableExtra("logContext") as? PlayMovieLog.Context
        val selectHashTagId = intent.getIntExtra("selectHashTagId", 0)
        val openComments = intent.getBooleanExtra("openComments", false)

        val scope = lifecycleScope
        val launchBlock = MovieFragmentLaunch(
            this,
            movie,
            movieListType,
            playerKind,
            isOwnPublished,
            logContext,
            selectHashTagId,
            openComments,
            null,
        )
        scope.launch(block = ScopedLaunchBlock(scope, launchBlock, null, 14))
        stopService(Intent(this, HlsExoPlayerService::class.java))
        super.onAttachedToWindow()
    }

    /** Rebinds the headset monitor at once whenever its connection drops (MultiServiceConnection kind 1). */
    val headsetConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Rebinding reuses this same object, so the unbind in onDestroy still targets the
            // current binding.
            bindService(Intent(this@MoviePlayerActivity, HeadsetMonitoringService::class.java), this, BIND_AUTO_CREATE)
        }
    }
    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        // TaggedDispatcher kind 22: the edit screen's answer. An edited movie keeps the player open on
        // it; a delete or a post from draft hands the data back and finishes; any other OK finishes.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val editCompleteMovie = data?.getParcelableExtra<Movie>("keyEditComplete")
            if (editCompleteMovie != null) {
                (primaryViewModel.value as tv.quasalia.android.player.MoviePlayerViewModel).dialogState.postValue(editCompleteMovie)
                setResult(RESULT_OK)
            } else if (data?.getBooleanExtra("keyMovieDeleted", false) == true ||
                data?.getBooleanExtra("keyPostsFromDraft", false) == true) {
                // Only this branch forwards the returned extras to the caller; the other OK paths
                // send a bare RESULT_OK.
                setResult(RESULT_OK, data)
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // setPackage limits the broadcast to receivers inside this app.
        sendBroadcast(
            Intent("intentReleasePlayer").putExtra("releasePlayer", true).apply {
                setPackage(packageName)
            },
        )

        bindService(
            Intent(this, HeadsetMonitoringService::class.java),
            headsetConnection, BIND_AUTO_CREATE,
        )
        binding.body.setOnClickListener(ClickDispatcher(this, 27))
    }

    override fun onDestroy() {
        // unbindService throws IllegalArgumentException when the connection is not bound; the
        // exception is reported and super.onDestroy still runs.
        try {
            unbindService(headsetConnection)
        } catch (ex: Exception) {
            ErrorReporter.report(ex, null)
        }
        super.onDestroy()
    }

    companion object {
        /** The intents that open the player (MoviePlayerIntents.createIntent), as Java callers name them. */
        @JvmField
        val companion = MoviePlayerIntents()

        /**
         * intents and Factory hold the same instance as companion, so all three names reach the
         * same builder.
         */
        @JvmField
        val intents = companion

        @JvmField
        val Factory = companion

        /** The player's launch intent; the defaults are those of MoviePlayerIntents.createIntent$default. */
        fun createIntent(
            context: Context,
            movie: Movie,
            status: MovieStatus,
            isOwnPublished: Boolean = false,
            singlePageMovieListType: SinglePageMovieListType = SinglePageMovieListType.ONE_MOVIE,
            playMovieLogContext: PlayMovieLog.Context? = null,
            selectHashTagId: Int = 0,
            commentToOpen: Boolean = false,
        ): Intent = MoviePlayerIntents.`createIntent$default`(
            companion, context, movie, status, isOwnPublished, singlePageMovieListType,
            playMovieLogContext, selectHashTagId, commentToOpen, 0,
        )
    }
}
