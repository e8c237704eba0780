/*
 * Reads the mode, media object and description from the intent, builds a
 * RenewMoviePublishViewModel through its factory and binds it to both the data-binding layout and
 * a Compose description view. The LiveData events of the view model are then observed: visibility
 * values go straight onto views, close and completion finish the activity, errors become toasts,
 * and most others are handed back to the view model's matching handler together with this
 * activity. Each resume reloads the available settings in a job that onPause cancels.
 */
package tv.quasalia.android.fullscreenmovie

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.quasalia.android.R
import unnamed.RenewMoviePublishBindingBase as ActivityRenewMoviePublishBinding
import tv.quasalia.service.MediaStoreService.MediaObject
import tv.quasalia.service.data.movie.SimpleEvent
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModelFactory
import tv.quasalia.viewmodel.fullscreenmovie.loadAvailableSettingCoroutine
import unnamed.AppContainer
import unnamed.BaseActivity
import unnamed.DescriptionTag
import unnamed.RenewMoviePublishDescriptionView
import unnamed.TheOneAndOnlyTheme

class RenewMoviePublishActivity : BaseActivity() {
    companion object {}

    lateinit var descriptionTag: DescriptionTag

    private var loadSettingJob: Job? = null

    val binding: ActivityRenewMoviePublishBinding by ActivityBindingProperty(R.layout.activity_renew_movie_publish)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupStatusBar(this)
        binding.setLifecycleOwner(this)
        val mode =
            intent.getParcelableExtra<RenewMoviePublishViewModel.Mode>("mode") ?: RenewMoviePublishViewModel.Mode.Publish
        val mediaObject = intent.getParcelableExtra<MediaObject>("mediaObject")
        val movieFileDesc = intent.getStringExtra("movieFileDesc")
        val viewModel =
            AppContainer.viewModelProvider(
                this,
                RenewMoviePublishViewModelFactory(
                    mode,
                    mediaObject,
                    movieFileDesc,
                )
            )[RenewMoviePublishViewModel::class.java]
        viewModel.attach(this)
        viewModel.defaultEvent = SimpleEvent(-1, this.getString(R.string.option_new));
        // getLongExtra returns 0 when the extra is absent, and 0 is skipped, so mediaDuration
        // keeps the view model's own value unless a non-zero duration was sent (e.g. 15000 sets it
        // to 15000).
        val movieDurationOrZero = this.intent?.getLongExtra("movieDuration", 0)
        movieDurationOrZero?.takeIf { it != 0L }?.let {
            viewModel.mediaDuration = it
        }
        // Back presses finish the activity directly instead of going through default back
        // handling.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        // Set before the observers and before onResume, which reads renewMoviePublishManager back
        // from the binding to start the settings load.
        binding.renewMoviePublishManager = viewModel
        binding.composeView.setContent {
            TheOneAndOnlyTheme {
                RenewMoviePublishDescriptionView(viewModel)
            }
        }
        // The emitted value is assigned as the view's visibility.
        viewModel.topUiVisibility.observe(this, Observer {
            binding.topUi.visibility = it
        })
        viewModel.descriptionVisibility.observe(this, Observer {
            binding.descriptionArea.visibility = it
        })
        viewModel.closeEvent.observe(this, Observer {
            finish()
        })
        // Handlers receive this activity so the view model can use it for navigation or context
        // while keeping the reaction logic itself.
        viewModel.liveCreatedEvent.observe(this, Observer {
            viewModel.onLiveCreated(this, it)
        })
        viewModel.reservationCreatedEvent.observe(this, Observer {
            viewModel.onReservationCreated(this, it)
        })
        viewModel.broadcastStartEvent.observe(this, Observer {
            viewModel.onBroadcastStart(this, it)
        })
        viewModel.cacheHashEvent.observe(this, Observer {
            viewModel.onCacheHashReceived(this, it)
        })
        viewModel.retryEvent.observe(this, Observer {
            viewModel.onRetry(this, it)
        })
        viewModel.uploadCompletedEvent.observe(this, Observer {
            viewModel.onUploadCompleted(this, it)
        })
        viewModel.publishFinishedEvent.observe(this, Observer {
            viewModel.onPublishFinished(this, it)
        })
        viewModel.liveDeletedEvent.observe(this, Observer {
            viewModel.onLiveDeleted(this, it)
        })
        viewModel.mixIdEvent.observe(this, Observer {
            viewModel.onMixIdReceived(this, it)
        })
        viewModel.errorMessageEvent.observe(this, Observer {
            showErrorToast(this, it)
        })
        viewModel.publishErrorEvent.observe(this, Observer {
            viewModel.onPublishError(this, it)
        })
        // Completion reports RESULT_OK to the caller before finishing, whereas closeEvent finishes
        // without setting a result here.
        viewModel.completedEvent.observe(this, Observer {
            setResult(RESULT_OK)
            finish()
        })
        viewModel.descriptionChangedEvent.observe(this, Observer {
            viewModel.onDescriptionChanged(this, it)
        })
    }

    override
    fun onResume() {
        super.onResume()
        // finish() does not end this method, so the settings load below is still launched and is
        // then cancelled by onPause.
        if (binding.renewMoviePublishManager?.isCompleted?.value == true) finish()
        binding.renewMoviePublishManager?.let {
            // Available settings are reloaded on every resume, in the activity's scope while it
            // is in the foreground.
            loadSettingJob?.cancel()
            loadSettingJob = lifecycleScope.launch {
                it.loadAvailableSettingCoroutine(this@RenewMoviePublishActivity)
            }
        }
    }

    override fun onPause() {
        // Clearing the reference after cancelling lets the next onResume start a fresh job, so the
        // load only runs between resume and pause.
        loadSettingJob?.cancel()
        loadSettingJob = null
        super.onPause()
    }
}
