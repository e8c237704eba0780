/*
 * Plays a live archive with ExoPlayer into a TextureView that is embedded in the shared
 * ArchivePlayer composable. onCreate sets up the system bars, asks the view model to load playing
 * info and live kind, and listens for player size changes and view model events. Video size,
 * display rotation, orientation and live kind together decide the texture's transform matrix,
 * which is rebuilt on each of those changes. Leaving through back or the close action returns the
 * visibility-changed flag and, when known, the archive's visibility and session id. User actions
 * from profile dialogs open user pages or fanclub chats.
 */
package tv.quasalia.android.livearchive.player

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.TextureView
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.User
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.Display
import tv.quasalia.util.showErrorToast
import tv.quasalia.R
import unnamed.ArchiveResourceUpdater
import unnamed.EmsActivityEvent
import tv.quasalia.model.FanclubSubscriptionViewModel as FanclubSubscribeViewModel
import unnamed.MatrixUtils
import tv.quasalia.android.livearchive.LiveArchiveComposables as SharedComposeUtils
import tv.quasalia.android.livearchive.player.LiveArchivePlayerViewModel as StateHolderController
import unnamed.UserActionListener
import unnamed.VideoPlayer

class LiveArchivePlayerActivity : FragmentActivity(), UserActionListener {
  /**
   * A missing extra gives 0. Reading the value before onCreate assigns it throws
   * IllegalStateException.
   */
  private var playbackStartTime: Long by Delegates.notNull()

  private val playerViewModel: StateHolderController by viewModels(
    factoryProducer = { defaultViewModelProviderFactory }
  )
  private val liveArchiveViewModel: FanclubSubscribeViewModel by viewModels()
  private val playerViewLazy = lazy {}
  /**
   * Built on first read, which happens when onCreate passes it to the composable. onDestroy
   * releases it.
   */
  private val exoPlayer: ExoPlayer by lazy {
    ExoPlayer.Builder(this).build()
  }
  private val textureView: TextureView by lazy {
    TextureView(this)
  }
  private val controllerLazy = lazy {}
  private val backHandlerLazy = lazy { VideoPlayer(this) }
  /**
   * Stays 0×0 until the player reports a size, so the transform applied in onCreate starts with a
   * zero video size.
   */
  private var videoSize = Size(0, 0)
  private val playerListener = object : Player.Listener {
    override fun onVideoSizeChanged(size: VideoSize) {
      videoSize = Size(size.width, size.height)
      updateTextureTransform(resources.configuration)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    playbackStartTime = intent.getLongExtra("playback_start_time", 0)
    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
    )
    // Bars show in portrait and hide in landscape. Focus and configuration changes re-apply the
    // same rule.
    setImmersiveMode(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    setContent {
      SharedComposeUtils.ArchivePlayer(
        playerViewLazy,
        playerViewModel,
        exoPlayer,
        textureView,
        controllerLazy,
        playerViewModel::play,
        playerViewModel::pause,
        ::finishWithResult,
        liveArchiveViewModel::startPurchaseAndJoin,
      )
    }
    playerViewModel.let { viewModel ->
      viewModel.viewModelScope.launch { viewModel.loadPlayingInfo() }
    }
    playerViewModel.let { viewModel ->
      viewModel.viewModelScope.launch { viewModel.collectLiveKind() }
      viewModel.archiveResource.updateResource(ArchiveResourceUpdater(viewModel))
    }
    // Removed in onDestroy: the video's size rebuilds the texture's matrix.
    exoPlayer.addListener(playerListener)
    // Applied once up front, so the texture has a transform before any size change or event
    // arrives.
    updateTextureTransform(resources.configuration)
    // flowWithLifecycle collects only while the activity is at least RESUMED and restarts
    // collection on each resume. Other event types are ignored.
    playerViewModel.eventFlow
      .onEach { event ->
        when (event) {
          is EmsActivityEvent.textureTransform -> updateTextureTransform(event.configuration)
          is EmsActivityEvent.finish -> finish()
          else -> {}
        }
      }
      .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
      .launchIn(lifecycleScope)
    onBackPressedDispatcher.addCallback(this) {
      finishWithResult()
    }
    backHandlerLazy.value.attach(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The surface is cleared and the listener removed before release, so no size callback can
    // rebuild the transform during teardown.
    exoPlayer.setVideoSurface(null)
    exoPlayer.removeListener(playerListener)
    exoPlayer.stop()
    exoPlayer.release()
    backHandlerLazy.value.detach()
  }

  override fun onPause() {
    super.onPause()
    // Only playWhenReady is cleared, so the player keeps its media and position.
    exoPlayer.playWhenReady = false
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Regaining focus, for example after a dialog closes, re-applies the bar state for the current
    // orientation.
    if (hasFocus) {
      val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
      setImmersiveMode(isPortrait)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Uses newConfig's orientation for both the bar state and the texture matrix.
    setImmersiveMode(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    updateTextureTransform(newConfig)
  }

  /**
   * True shows the status and navigation bars with the default behavior. False hides them and lets
   * a swipe reveal them for a while.
   */
  private fun setImmersiveMode(isShow: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView)
      .apply {
        if (isShow) {
          show(WindowInsetsCompat.Type.systemBars())
          systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        } else {
          hide(WindowInsetsCompat.Type.systemBars())
          systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
      }
  }

  private fun updateTextureTransform(configuration: Configuration) {
    // The x and y of drawBounds are passed on as the drawable width and height.
    val drawBounds = Display.getDrawableWindowSize(this, true)
    // API 30 and later read the rotation from the default display through DisplayManager. Older
    // versions use windowManager.defaultDisplay.
    val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      getSystemService(DisplayManager::class.java)!!.getDisplay(android.view.Display.DEFAULT_DISPLAY)
    } else {
      windowManager.defaultDisplay
    }.rotation
    // The last two inputs come from the live kind: whether it is Mirroring and its raw value,
    // which is null while no kind is loaded. The final argument is always true here.
    textureView.setTransform(
      MatrixUtils.createPreviewMatrix(
        configuration.orientation,
        rotation,
        Size(drawBounds.x, drawBounds.y),
        videoSize,
        playerViewModel.state.content.value == LiveKind.Mirroring,
        playerViewModel.state.content.value?.value,
        true
      )
    )
    // Reads the current frame into a 1×1 bitmap. Any exception from the read is caught and
    // discarded.
    runCatching {
      val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
      textureView.getBitmap(bitmap)
    }
  }

  /**
   * Both back and the composable's close action end here, so the caller always gets RESULT_OK.
   */
  private fun finishWithResult() {
    val resultIntent = Intent().apply {
      // Always present, even when no archive extras follow.
      putExtra("is_visibility_changed", playerViewModel.isVisibilityChanged)
      // The archive extras are added only when the playing info has a video with a non-null
      // liveArchive.
      playerViewModel.playingInfo.content.value.video
        ?.let {
          it.liveArchive?.let { liveArchive ->
            putExtra("live_archive_visibility", liveArchive.visibility)
            putExtra("live_session_id", liveArchive.liveSessionId)
          }
        }
    }
    setResult(RESULT_OK, resultIntent)
    finish()
  }

  override fun onUserSelected(user: User) {
    startActivity(UserActivity.createIntent(this, user.id))
  }

  override fun onTextAction(text: String) {}

  /**
   * Dismisses the dialog tagged LiveProfileDialog. Users with no fanclub stop here. Otherwise only
   * the first fanclub in the list is used.
   */
  override fun onUserRemoved(user: User) {
    DialogUtils.dismiss(this, "LiveProfileDialog")
    if (user.fanclubs.isEmpty()) return
    // The first callback opens the fanclub chat with an empty string. The second shows the
    // archive_fanclub_only error. The third shows the description of its argument as an error.
    FanclubChatActivity.showProgressAndObserve(
      this,
      user.fanclubs[0].id,
      { dialogProfile ->
        startActivity(FanclubChatActivity.createFanclubChatIntent(this, dialogProfile, ""))
      },
      { liveProfileDialog ->
        showErrorToast(this, R.string.archive_fanclub_only)
      },
      { progressDialog ->
        showErrorToast(this, progressDialog?.description)
      }
    )
  }

  companion object
}
