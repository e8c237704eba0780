/*
 * Plays back one saved Record, received through the "record" intent extra and kept in a
 * bundle-backed property. The screen fetches the full record by id, posts its HLS address for
 * playback and shows its details in a PlayerFragment. State is recovered from the intent or saved
 * state before the record is first read, and written back in onSaveInstanceState. Player state
 * callbacks switch the status message, overlay and keep-screen-on flag. Follow events and user
 * dialog clicks go to the fragment, to toasts or to the profile screen, and the class also builds
 * the notification a background service shows for the record.
 */
package tv.quasalia.android

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import android.view.TextureView
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import java.io.IOException
import org.json.JSONObject
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import tv.quasalia.android.databinding.RecordPlayerBinding
import androidx.media3.exoplayer.ExoPlayer
import tv.quasalia.model.BackgroundDrawableBuilder
import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.ApiSession
import tv.quasalia.service.UserActionListener
import tv.quasalia.service.event.FollowEvent
import tv.quasalia.service.live.LiveService
import tv.quasalia.service.data.Record
import tv.quasalia.service.data.User
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Display
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.Recoverable
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.getDp
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.observeOn
import tv.quasalia.widget.UserDialog

/**
 * Plays back a saved record
 */
class RecordPlayerActivity : BaseActivity(),
  UserActionListener,
  Recoverable,
  UserDialog.UserClickListener {

  companion object {
    /**
     * The extra key must match the "record" key used by the record property, since recoverFrom and
     * onNewIntent read it back from there.
     */
    fun createIntent(ctx: Context, record: Record): Intent {
      return Intent(ctx, RecordPlayerActivity::class.java).apply {
        putExtra("record", record)
      }
    }
  }

  private lateinit var binding: RecordPlayerBinding

  private var playerFragment: PlayerFragment? = null
  private val bundler = ActivityBundler()
  /**
   * Reads and writes go through the ActivityBundler bundle, so this is only valid after
   * recoverFrom has run in onCreate.
   */
  private var record: Record by BundleDelegate(this, "record")

  private val playerListener = object : BaseActivity.PlaybackListener {
    override fun onPlayerCreated(player: ExoPlayer) {
      binding.screen.player = player
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
      super.onPlayerStateChanged(playWhenReady, state)
      when (state) {
        2 -> {
          // buffering
          showBufferingMessage(getString(R.string.live_buffering))
        }
        3 -> {
          // successful playback
          showPlayerUi()
        }
        4 -> {
          // Playing end
          hidePlayerUi()
        }
        1 -> {
          // Loading
          showLoadingMessage(getString(R.string.loading))
        }
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes the bundler's contents, including record, into the outgoing state so onCreate can
    // recover them.
    saveTo(outState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must run before anything reads record, because the record property reads from the bundle
    // filled here.
    recoverFrom(intent, savedInstanceState)

    setupStatusBar(this, 80015, true, 0, false)

    val binding = DataBindingUtil.setContentView<RecordPlayerBinding>(
        this, R.layout.activity_record_player)

    binding.close.setOnClickListener {
      setResult(Activity.RESULT_OK, Intent())
      finish()
    }

    binding.setBackground(BackgroundDrawableBuilder().apply {
      setCornerRadius(getDp(4))
      // The Long literal needs toInt() because it is above Int.MAX_VALUE.
      setColor(0xA0000000.toInt())
    })

    binding.screen.setControllerVisibilityListener { vis ->
      playerFragment?.run {
        // Only 0 (View.VISIBLE) counts as shown; any other visibility reports the controller as
        // hidden. Nothing happens before a fragment exists.
        if (vis == 0) {
          onControllerShown()
        } else {
          onControllerHidden()
        }
      }
    }

    // Set before applyVideoTransform, which reads this lateinit field rather than the local
    // binding.
    this.binding = binding

    applyVideoTransform(resources.configuration)

    loadRecord(record.id)
  }

  override fun onPause() {
    super.onPause()
    DialogUtils.dismiss(this, UserDialog.TAG)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    applyVideoTransform(newConfig)
  }

  /**
   * Applies a matrix from VideoTransforms built from the window size, display rotation and
   * orientation. Nothing is applied when the surface is not a TextureView.
   */
  private fun applyVideoTransform(newConfig: Configuration) {
    val wSize = Display.getDrawableWindowSize(this, true)
    val wm = windowManager
    val display = wm.defaultDisplay
    val rotation = display.rotation
    val orientation = newConfig.orientation

    (binding.screen.videoSurfaceView as? TextureView)?.apply {
      setTransform(VideoTransforms.createTransform(orientation, rotation, wSize.x.toFloat(),
          wSize.y.toFloat()))
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    intent.getParcelableExtra<Record?>("record")
      ?.run {
        // takeUnless yields null for a record equal to the current one, and the inline run lets
        // return leave onNewIntent, so the same record is not reloaded.
        val other = this.takeUnless { this == record } ?: return
        record = other
        loadRecord(id = other.id)
      }
  }

  private fun loadRecord(id: Long) {
    val owner = this as LifecycleOwner
    val api = LiveDataApi<JSONObject>(owner = owner, cancelOnStop = true)
    api.successData.observeOn(owner) {
      val data = it ?: return@observeOn

      val recordObject = data.optJSONObject("record")
      // The fetched record replaces the stored one, so the bundle and the notification use the
      // full data.
      record = Record(recordObject)

      // True only when a session user exists and its id equals the record owner's id. With no
      // session the result is false.
      val loginUser = ApiSession.getInstance(this)?.user?.let { user ->
        user.id == record.user.id
      } ?: false
      hlsUrl.postValue(record.hls)
      showRecordFragment(record, loginUser)
    }

    api.errorData.observeOn(owner) {
      Timber.e(it?.error, null)
      ViewUtils.showErrorToast(this, R.string.network_failed)
      finish()
    }

    api.startWithLoad(this) {
      it.getRecord(id, api.callback)
    }
  }

  /**
   * Shows the fragment with the record's information
   *
   * @param record record information
   * @param isOwn whether the record belongs to the logged-in user
   */
  private fun showRecordFragment(record: Record, isOwn: Boolean) {
    // The fragment is only replaced while the activity is at least started
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

    val fragment = PlayerFragment.newInstance(isOwn)
    fragment.setRecord(record)
    supportFragmentManager.beginTransaction()
        .replace(R.id.stats, fragment)
        .commit()
    // Kept so that controller visibility and follow results reach the current fragment. When the
    // lifecycle check returns early, the previous fragment, or null, stays.
    playerFragment = fragment
  }

  override fun getPlaybackListener(): BaseActivity.PlaybackListener = playerListener

  /**
   * Show buffering message
   */
  private fun showBufferingMessage(msg: String) {
    binding.status.show(msg)
    binding
      .root
  .keepScreenOn = false

    binding.setOverlayVisible(true)
  }

  /**
   * Display the UI when playback begins
   */
  private fun showPlayerUi() {
    binding.status.hide()

    // The screen is kept on only while playback is ready. The buffering, loading and ended states
    // all clear the flag.
    binding.root
  .keepScreenOn = true

    val container = binding.root as ViewGroup
    // The delayed transition has to begin before the overlay change so that hiding the overlay
    // fades out.
    androidx.transition.TransitionManager.beginDelayedTransition(container, androidx.transition.Fade(androidx.transition.Fade.OUT))

    binding.setOverlayVisible(false)
  }

  /**
   * Resets the UI when playback has ended
   */
  private fun hidePlayerUi() {
    binding.status.hide()

    binding.root
  .keepScreenOn = false

    binding.setOverlayVisible(true)
  }

  /**
   * Show load message
   */
  private fun showLoadingMessage(msg: String) {
    binding.status.show(msg)
    binding
      .root
  .keepScreenOn = false

    binding.setOverlayVisible(true)
  }

  /**
   * Opens the profile of the given user
   */
  override fun onProfileRequested(user: User) {
    prepareToLeave()
    startActivity(UserActivity.createIntent(this, user.id))
  }

  override fun onUserAction(user: User) {
  }

  // Get notification parameters
  override fun createNotification(serviceContext: Context): Pair<Intent, NotificationCompat.Builder> {
    // The notification intent reopens this activity with the current record.
    val intent = createIntent(serviceContext, record)
    val builder = LiveService.createNotificationBuilder(serviceContext)
    @Suppress("DEPRECATION")
    with(builder) {
      setSmallIcon(R.drawable.ic_notification)
      setContentTitle(record.user.name)
      setContentText(getString(R.string.live_name))
      setColor(ResourcesCompat.getColor(resources, R.color.quasalia_red, null))

      // Null and empty paths skip the image load.
      val icon = record.user.profileImagePath?.takeIf { it.isNotEmpty() }
      if (icon != null) {
        try {
          // get() loads the bitmap synchronously, blocking the calling thread until the image
          // arrives or fails.
          val bitmap = Picasso.with(serviceContext).load(icon).get()
          setLargeIcon(bitmap)
        } catch (e: IOException) {
          // The notification is shown without the large icon
        }
      }
    }

    return intent to builder
  }

  // Result of a follow (fan) request
  @Suppress("unused")
  @Subscribe
  fun onUserFollow(event: FollowEvent) {
    // On success the fragment is told about the fan request before the toast confirms it. Each
    // failure reason maps to its own error message.
    if (event.success) {
      playerFragment?.onFanRequested()

      ViewUtils.showSuccessToast(this, R.string.fan_requested)
    } else {
      when (event.reason) {
        FollowEvent.FollowError.Limited -> ViewUtils.showErrorToast(this, R.string.fan_request_forbidden_limit)
        FollowEvent.FollowError.Blocked -> ViewUtils.showErrorToast(this, R.string.fan_request_forbidden_block)
        FollowEvent.FollowError.Default -> ViewUtils.showErrorToast(this, R.string.network_failed)
      }
    }
  }

  /**
   * This is the bundle that BundleDelegate reads and writes, so record lives in the
   * ActivityBundler state.
   */
  override val bundle get() = bundler.bundle

  override fun recoverFrom(intent: Intent?, savedInstanceState: Bundle?) {
    return bundler.recoverFrom(intent, savedInstanceState)
  }

  override fun saveTo(bundle: Bundle) {
    return bundler.saveTo(bundle)
  }
}
