/*
 * Plays an archive full screen through a MediaController bound to OfficialPlayerService. onCreate
 * starts the controller connection and observes the view model's loadingState, and onResume
 * requests the archive named by the intent, handing the view model to ArchiveLoadCallback.
 * prepareArchivePlayback runs both when the controller connects and when loadingState emits, so
 * whichever of the two arrives second loads the item. finish stops playback and the service.
 * onDestroy releases the controller and detaches it from both player views.
 */
package tv.quasalia.android.official

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import tv.quasalia.android.R
import tv.quasalia.media.official.OfficialPlayerService
import tv.quasalia.service.data.OfficialArchive
import tv.quasalia.util.observe
import tv.quasalia.util.observeNonNull
import unnamed.ApiClient
import unnamed.ArchiveLoadCallback
import unnamed.ArchiveType
import unnamed.BaseActivity
import unnamed.execute
import unnamed.OfficialPlayerBinding
import unnamed.OfficialPlayerViewModel

class OfficialPlayerActivity: BaseActivity() {

    companion object {
        const val DEFAULT_ARCHIVE_FLAG = 0



        /**
         * Does nothing if either argument is null. It compares the current item's URI string with
         * videoArchiveUrl and replaces and prepares the item only when they differ, so a repeated
         * emission of the same archive does not restart playback. With no current item, the null
         * URI differs from any non-null URL.
         */
        @JvmStatic
        fun prepareArchivePlayback(mediaPlayer: Player? ,officialMediaItem: OfficialArchive?) {
            if (mediaPlayer != null && officialMediaItem != null) {
                val currentUri = mediaPlayer.currentMediaItem?.localConfiguration?.uri
                val archiveUri = officialMediaItem.videoArchiveUrl

                if (currentUri?.toString() != archiveUri) {
                    val mediaItemBuilder = MediaMetadata.Builder()
                        .setTitle(officialMediaItem.title)
                        .setArtworkUri(
                            Uri.parse(officialMediaItem.thumbnailUrl)
                        )
                    mediaPlayer.setMediaItem(
                        MediaItem.Builder()
                            .setUri(officialMediaItem.videoArchiveUrl)
                            .setMediaMetadata(mediaItemBuilder.build())
                            .build()
                    )
                    mediaPlayer.prepare()
                }
            }

        }

    }

    @get:JvmName("viewModelLazy") // getViewModel() below is the public getter
    private val viewModel: OfficialPlayerViewModel by lazy {
        // Scoped to this activity, so the controller fragment's activityViewModels() receives this
        // same instance.
        ViewModelProvider(this)[OfficialPlayerViewModel::class.java]
    }

    fun getViewModel(): OfficialPlayerViewModel {
        return viewModel
    }
    lateinit var binding: OfficialPlayerBinding
    var controllerFuture: ListenableFuture<MediaController>? = null

    override fun finish() {
        super.finish()

        // get() is called only on a finished future, so finish never blocks. If the controller has
        // not connected yet, only the service is stopped.
        controllerFuture?.also { future ->
            // 完了済みの場合のみ取得
            val controller = if (future.isDone) future.get() else null

            controller?.apply {
                stop()
                clearMediaItems()
            }
        }
        stopService(Intent(this, OfficialPlayerService::class.java))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionToken = SessionToken(this, ComponentName(this, OfficialPlayerService::class.java))
        val controllerFuture = MediaController.Builder(this, sessionToken).buildAsync()
        // The listener reads binding, which is assigned later in this method, so it depends on the
        // future completing after onCreate returns. directExecutor runs the listener on the thread
        // that completes the future.
        controllerFuture.addListener({
            // The future is done at this point, so get() returns at once; it throws if the
            // connection failed.
            val controller = controllerFuture.get()
            controller.addListener(getViewModel().playerListener)
            (binding.playerView as PlayerView).player = controller
            // As the other version's connect step does (DispatchRunnable6 kind 18): the controller fragment's controls get it too.
            (supportFragmentManager.findFragmentById(R.id.player_controller_fragment) as? OfficialPlayerControllerFragment)?.let {
                (it.binding.exoPlayerControllerView as OfficialPlayerControllerView).player = controller
            }
            // As the other version's connect step does (DispatchRunnable6 kind 18): play at once, and prepare
            // the archive that was loaded before the controller connected (its emission found no controller).
            controller.playWhenReady = true
            prepareArchivePlayback(controller, getViewModel().loadingState.value)
        }, MoreExecutors.directExecutor())
        // Stored in the field so that finish, onDestroy and the loadingState observer can reach
        // the controller; until this line the local variable shadows the field.
        this.controllerFuture = controllerFuture

        val view = layoutInflater.inflate(2131558476, null, false)
        // Records which lookup failed, so the exception below names the missing view.
        var missingId = 2131362304
        val container = ViewBindings.findChildViewById<FrameLayout>(view, 2131362304)
        if (container != null) {
            missingId = R.id.player_view
            val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.player_view)
            if (playerView != null) {
                val rootView = view as FrameLayout
                binding = OfficialPlayerBinding(rootView, container, playerView, 3)
                setContentView(rootView)

                // Before the controller connects, null is passed and prepareArchivePlayback does
                // nothing; the connect listener later prepares the latest archive.
                observe(viewModel.loadingState) { archive ->
                    val future = this.controllerFuture
                    prepareArchivePlayback(
                        if (future != null && future.isDone) future.get() else null,
                        archive
                    )
                }

                observe(viewModel.errorState) { }

                observeNonNull(viewModel.stateLive) { }

                // Back goes through finish, so playback and the service are stopped as well.
                onBackPressedDispatcher.addCallback(this) {
                    finish()
                }
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }



    override fun onDestroy() {
        super.onDestroy()

        // Clears the immersive flags that onWindowFocusChanged set.
        window.decorView.systemUiVisibility = 0

        // The listener is removed before releaseFuture, which releases a connected controller or
        // cancels a pending connection.
        controllerFuture?.also { future ->
            val controller = if (future.isDone) future.get() else null
            controller?.removeListener(viewModel.playerListener)
            MediaController.releaseFuture(future)
        }

        (binding.playerView as PlayerView).player = null
        (supportFragmentManager.findFragmentById(R.id.player_controller_fragment) as? OfficialPlayerControllerFragment)?.let { fragment ->
            (fragment.binding.exoPlayerControllerView as OfficialPlayerControllerView).player = null
        }
        // Cleared so that nothing later reuses the released future.
        controllerFuture = null
    }

    override fun onResume() {
        super.onResume()
        // Without archive_type nothing is loaded. A missing id defaults to 0, which the > 0 checks
        // below reject.
        val typeOfArchive = IntentCompat.getSerializableExtra(intent, "archive_type", ArchiveType::class.java) ?: return
        val archiveId = intent.getLongExtra("official_archive_id", 0L)



        when(typeOfArchive) {
            ArchiveType.LIVEVIEW -> {
                // Skips the request when the loaded archive already has this id, so returning to
                // the foreground does not fetch it again. For example, with id 42 loaded, an
                // intent id of 42 is skipped and an intent id of 43 is fetched.
                if (archiveId > 0L && viewModel.loadingState.value?.id != archiveId) {
                    ApiClient(this).execute(
                        "/v4/archive/liveview/$archiveId/view",
                        ArchiveLoadCallback(
                            this,
                            viewModel,
                            1
                        )
                    )
                }
            }
            ArchiveType.OFFICIAL -> {
                // Follows the same rule as the live-view branch, using the official archive
                // endpoint.
                if (archiveId > 0L && viewModel.loadingState.value?.id != archiveId) {
                    ApiClient(this).execute(
                        "/v4/archive/official/$archiveId/view",
                        ArchiveLoadCallback(
                            this,
                            viewModel,
                            0
                        )
                    )
                }
            }
        }


    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplied on every focus gain, hiding the status and navigation bars in sticky
            // immersive mode.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }
}
