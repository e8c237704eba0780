package unnamed

import android.app.AlertDialog
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tencent.qcloud.ugckit.R
import com.tencent.trtc.TRTCCloud

import io.repro.android.Repro

import java.util.Collections

import okhttp3.FormBody

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

import tv.quasalia.android.FilterSettingFragment
import tv.quasalia.android.LiveVolumeControllerFragment
import tv.quasalia.android.UserActivity
import tv.quasalia.media.KaraokeSession
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.broadcast.LiveStreamProducer
import tv.quasalia.media.recorder.RealTimeAudioDubber
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.Karaoke
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveTarget
import tv.quasalia.service.data.User
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition
import tv.quasalia.service.log.NotConsumedItemWhenFinishBroadcastLog
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.AudioUtils
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.Display
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.LiveWebSocket
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.ReusableByteBuffer
import tv.quasalia.util.SetupTencentUtil
import tv.quasalia.util.distinct
import tv.quasalia.util.dp
import tv.quasalia.util.filter
import tv.quasalia.util.isDisplayPortrait
import tv.quasalia.util.lifecycleFragmentManager
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.regionalBlock
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.util.tts.QuasaliaTextToSpeech
import tv.quasalia.util.tts.setObserverCommentToSpeech
import tv.quasalia.widget.gift.SpecialGiftPlayer
import tv.quasalia.widget.gift.start
import org.greenrobot.eventbus.Subscribe as EventHandler
// Joins: this activity's classes under the names other files of the tree give them (same shape,
// same kinds; round8-facts "## broadcast").
import unnamed.ApiError as ApiException
import unnamed.UserFetchCallback as CurrentUserCallback
import unnamed.SettingsClickListener as SnackbarActions
import unnamed.LiveStartCallback as TrtcStartCallback
import unnamed.ActivityUpdateListener as LiveBroadcastHandler
import unnamed.ReconnectRunnable as MessageDisplayTask
import unnamed.BundleCallbacks as LiveBroadcastListeners
import unnamed.LiveBroadcastEventHandler as LiveBroadcastCallbacks
import unnamed.KaraokeListPage as KaraokePlaybackTarget
import unnamed.AnalyticsLogger as ActionLogger
import unnamed.AuthTokenStore as AccountSession
import unnamed.BroadcastFinishDialogFactory as LiveFinishDialogFactory
import tv.quasalia.widget.gift.PhysicsController as GiftPhysicsController
import unnamed.ThrottledEventQueue as GiftEventManager

/**
 * The five abstract methods at the end are the subclass's share, and finishBroadcast and
 * isSpecialMode are open for it to change; onConfigurationChanged, onPause, onStart, onStop and
 * onTextAction are final.
 */
abstract class LiveBroadcastActivity2 : BaseActivity(), UserActionListener, LiveEventSubscriber, DismissListener2, LiveBroadcastHost, EventSelectDialogListener {

    companion object

    /**
     * Passed to registerDisplayListener in onStart and to unregisterDisplayListener in onStop, so
     * it must hold the same listener across both calls.
     */
    var displayListener: DisplayManager.DisplayListener? = null
    /**
     * Saved under "titleData" and read back in onCreate, handed to LivePrepareDialog, and sent as
     * the "title" form field of the start request, as an empty string when null.
     */
    var liveTitle: String? = null
    var isStreamPaused = false
    var prepareDialog: LiveSetupFragment? = null
    /**
     * When true, onResume marks the media status stopped and shows the interruption message.
     */
    var wasInterrupted = false

    @Volatile
    var isToastShowing: Boolean = false

    var isUiUpdatePending: Boolean = false
    /**
     * Built at the end of onCreate; onStart starts it and onStop stops it, so both rely on
     * onCreate having run first.
     */
    lateinit var specialGiftPlayer: SpecialGiftPlayer
    /**
     * showOnceOnUi posts its task only while this is above zero.
     */
    var countdown: Int = 0
    /**
     * Reset to GameTitle.emptyData() in onCreate; its gameTitleId goes into the start request only
     * when above zero, and a null title counts as -1.
     */
    var gameTitle: GameTitle? = null

    val binding by ActivityBindingProperty<ActivityLiveBroadcastBinding>(2131558461)
    /**
     * This and the other lazy properties are created on first access, not when the activity is
     * constructed.
     */
    val broadcaster: LiveBroadcaster by lazy(LiveBroadcastProviders(this, 0))
    val audioDubber: RealTimeAudioDubber by lazy(LiveBroadcastProviders(this, 1))
    /**
     * Starts true, becomes false in onResume and true again in onPause. While it is true,
     * showLiveFinish opens no dialogs and onMusicPlayStateChanged leaves the back stack alone.
     */
    var isInBackground: Boolean = true
    val physicsController: GiftPhysicsController by lazy(LiveBroadcastProviders(this, 2))
    /**
     * onCreate gives it a LiveBroadcastEventListener and hands it to giftBoxContainer.
     */
    val eventManager = GiftEventManager()
    @JvmField val eventObserver = GiftBoxSoundPlayer()
    val liveViewModel: LiveControllerViewModel by viewModels(factoryProducer = SharedProviders(12))
    /**
     * Selects orientation "1" or "2" in the start request and 1 or 2 in sendOrientation; the start
     * request ignores it in mirroring mode.
     */
    var isPortrait: Boolean = true
    val mediaViewModel: MediaViewModel by viewModels(factoryProducer = LiveBroadcastProviders(this, 3))
    val musicViewModel: LiveMusicViewModel by viewModels()
    val connectionViewModel: LiveConnectionViewModel by viewModels(factoryProducer = SharedProviders(13))
    val broadcastViewModel: LiveBroadcastViewModel by viewModels(factoryProducer = LiveBroadcastProviders(this, 4))

    /**
     * Built during construction, before onCreate, so it uses the application context and the
     * stored session's user id, or -1 when no session is stored. The three callbacks are attached
     * inside apply, before the property is assigned, so no code in this class sees the repository
     * without them.
     */
    val trtcRepository = TrtcRepository(AppUtils.getApp(), AccountSession.load(AppUtils.getApp())?.userId ?: -1L).apply {
        primaryCallback = TrtcCallbackHandler(this@LiveBroadcastActivity2, 10)
        roomCallback = TrtcRoomCallback(this@LiveBroadcastActivity2, this, 11)
        resultCallback = LiveBroadcastListeners(this@LiveBroadcastActivity2, 6)
    }

    /**
     * Copied into liveViewModel.isEnabled during onCreate.
     */
    val isControllerEnabled: Boolean by lazy(LiveBroadcastProviders(this, 5))
    val chatViewModel: CollabViewModel by viewModels(factoryProducer = SharedProviders(14))
    val profileViewModel: LiveProfileViewModel by viewModels(factoryProducer = SharedProviders(15))
    val textToSpeech: QuasaliaTextToSpeech by lazy(SharedProviders(11))

    override fun broadcastViewModel(): LiveBroadcastViewModel = broadcastViewModel

    override val streamer: RealTimeAudioDubber
        get() = audioDubber
    /**
     * Collected against broadcastViewModel.roomEvents in onCreate through FlowUtils.collectWith.
     */
    val roomEventObserver = RoomEventObserver(17)

    /**
     * Shows one countdown step: the number is set and faded from fully opaque to fully transparent
     * over 1000 ms, and the animation listener receives the same count. A count of 3 shows "3"; a
     * count of 0 returns at once and leaves the text as it was.
     */
    fun showCountdownNumber(count: Int) {
        if (count == 0) {
            return
        }
        binding.countdownText.setText(count.toString())
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 1000L
        animation.setAnimationListener(CountdownAnimationListener(this, count, 0))
        binding.countdownText.startAnimation(animation)
    }

    /**
     * Relays a karaoke seek position to the top back stack fragment. With two entries the tag
     * looked up is "Fragment1"; with an empty back stack it is "Fragment-1". When the fragment
     * found is not a KaraokePlaybackTarget, nothing happens.
     */
    fun seekKaraoke(position: Int) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(
            String.format("Fragment%d", fragmentManager.backStackEntryCount - 1)
        )
        if (fragment is KaraokePlaybackTarget) {
            fragment.onPageScrolled(position)
        }
    }

    /**
     * Posts the end request with no body, then sends a Repro event named for the broadcast mode,
     * with the elapsed value divided by 60 under "total streaming time". roomInfoFlow must hold a
     * LiveRoomInfo here, because the cast throws on null or on any other type.
     */
    fun trackBroadcastEnd() {
        ApiClient2(this).post(ApiClient2.buildUrl("/v2/live/end"), null, LiveEndCallback(this))
        val mode = getBroadcastMode()
        val elapsed = (broadcastViewModel.roomInfoFlow.value as LiveRoomInfo).elapsed
        // The when covers all four modes with no else branch, so a new MODE value stops this from
        // compiling until it is given an event name.
        val endEvent =
            when (mode) {
                LiveBroadcaster.MODE.LIVE -> "【完了】ライブ配信終了"
                LiveBroadcaster.MODE.RADIO -> "【完了】ラジオ配信終了"
                LiveBroadcaster.MODE.MIRRORING -> "【完了】ゲーム配信終了"
                LiveBroadcaster.MODE.AVATAR -> "【完了】アバター配信終了"
            }

        // With an elapsed of 150, whole-number division sends 2. singletonMap gives an immutable
        // map with one entry.
        val streamingMinutes = Collections.singletonMap<String, Any>("total streaming time", elapsed / 60)
        Repro.track(endEvent, streamingMinutes)
    }

    /**
     * While a broadcast has started and not yet finished, the dialog uses the first title and
     * message pair; otherwise it uses the second. Only the positive button acts, through listener
     * kind 1; the negative button has no listener and only closes the dialog.
     */
    fun popupExitDialog() {
        val builder = AlertDialog.Builder(this)
        if (broadcastViewModel.startedState.flow.value && !broadcastViewModel.finishedState.flow.value) {
            builder.setTitle(2131952742)
            builder.setMessage(2131952741)
        } else {
            builder.setTitle(2131952122)
            builder.setMessage(2131952114)
        }

        builder.setPositiveButton(2131953366, LiveBroadcastDialogListener(this, 1))
        builder.setNegativeButton(2131952010, null)

        builder.show()
    }

    /**
     * Posts UI task kind 1 at most once per pending cycle: isUiUpdatePending stays true after the
     * post, so later calls do nothing until it is cleared.
     */
    fun showOnceOnUi() {
        if (countdown > 0 && !isUiUpdatePending) {
            isUiUpdatePending = true
            runOnUiThread(LiveBroadcastUiTasks(this, 1))
        }
    }

    /**
     * Opens the LiveSetupFragment when force is true or checkStreamingState(1) returns false,
     * which happens only when the item queue is suspended. Otherwise checkStreamingState records
     * reason 1 and shows its own message instead.
     */
    fun showPrepareDialog(force: Boolean) {
        if (force || !checkStreamingState(1)) {
            dismissLoading()
            val fragmentManager = supportFragmentManager
            // The count is read before the add, so the new fragment's tag is its index: from an
            // empty stack it becomes "Fragment0", and after the commit seekKaraoke looks up 1 - 1
            // = 0 and finds it.
            val backStackCount = fragmentManager.backStackEntryCount
            val setupFragment = LiveSetupFragment()
            prepareDialog = setupFragment
            // LiveBroadcastEventListener is the same listener type that onCreate gives
            // eventManager.
            setupFragment.eventListener = LiveBroadcastEventListener(this)
            setupFragment.setupCallback = LiveSetupCallback(this)
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(2130771980, 2130771984, 2130771984, 2130771982)
            transaction.setTransition(4097)
            val dialog = prepareDialog
            if (dialog != null) {
                transaction.add(android.R.id.content, dialog, String.format("Fragment%d", backStackCount))
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    /**
     * "live_prepare_dialog" is the tag onCreate looks for after re-creation, so that
     * isPrepareDialogShowing is set again when the system has restored this dialog.
     */
    fun showLivePrepareDialog() {
        dismissLoading()
        val titleText = liveTitle
        val specialMode = isSpecialMode()
        val dialog = LivePrepareDialog()
        dialog.title = titleText
        dialog.isSpecialMode = specialMode
        DialogUtils.show(this, dialog, "live_prepare_dialog")
        broadcastViewModel.isPrepareDialogShowing.value = true
    }

    /**
     * Audio I/O is suspended and isFinished is set first, which also makes showMessageOnce drop
     * any later messages. Dialogs appear only in the foreground: the finish dialog when a user is
     * known, then at most one of the coin-back and recruit dialogs at a time.
     */
    fun showLiveFinish(response: LiveEndResponse?) {
        audioDubber.suspendIO(true)
        dismissLoading()

        broadcastViewModel.isFinished.value = true

        if (!this.isInBackground) {
            // connectionViewModel is told to disconnect unless its connection is already idle.
            if (connectionViewModel.connection.state.value !is ConnectionIdle) {
                connectionViewModel.disconnect()
            }

            val user = broadcastViewModel.user
            if (user != null) {
                // The last argument is true when rewardInfo is present.
                val finishDialog = LiveFinishDialogFactory.create(
                    user,
                    broadcastViewModel.streamStats,
                    broadcastViewModel.liveId,
                    response,
                    broadcastViewModel.rewardInfo != null
                )

                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(2130771980, 2130771983, 0, 0)
                transaction.setTransition(4097)
                transaction.add(finishDialog, "LiveFinishDialog")
                transaction.commit()

                // When vt1.a1, given the item ids and the consumed items, yields a non-empty list,
                // its ids are joined with commas, as in "3,7", and logged together with the user
                // id.
                val consumedItems = broadcastViewModel.itemQueue().consumedItems()
                val notConsumedItems = vt1.a1(broadcastViewModel.itemUsage.itemIds(), consumedItems)
                if (!notConsumedItems.isEmpty()) {
                    ActionLogger.send(
                        NotConsumedItemWhenFinishBroadcastLog(
                            user.id,
                            notConsumedItems.joinToString(",")
                        )
                    )
                }
            }

            if (response != null) {
                // With a bonus, for example 50 coins, only the coin-back dialog opens now; the
                // recruit dialog waits for its dismissal, and the return skips the direct recruit
                // path. With 0 coins the recruit dialog opens at once when the response allows it.
                if (response.bonusCoin > 0L) {
                    val coinBackBonusDialog = LiveEndDialogFragment()
                    coinBackBonusDialog.arguments = Bundle().apply { putParcelable("liveEndResponse", response) }
                    // DispatchingAction kind 12's body (R8-merged holder, cut here): once the coin-back
                    // dialog closes, the recruit dialog follows when the response allows it.
                    coinBackBonusDialog.dismissCallback = {
                        if (response.isRecruitable) {
                            val recruitDialog = RecruitOfficialStreamerDialog()
                            recruitDialog.liveId = broadcastViewModel.liveId
                            DialogUtils.show(this, recruitDialog, "RecruitOfficialStreamerDialog")
                        }
                    }
                    DialogUtils.show(this, coinBackBonusDialog, "CoinBackBonusDialog")
                    return
                }
                val recruitable = response.isRecruitable
                val liveId = broadcastViewModel.liveId
                if (recruitable) {
                    val recruitDialog = RecruitOfficialStreamerDialog()
                    recruitDialog.liveId = liveId
                    DialogUtils.show(this, recruitDialog, "RecruitOfficialStreamerDialog")
                }
            }
        }
    }

    /**
     * Moves the comment position and drops both gift layers to z 0. resetCommentPosition reverses
     * each step, going back to BOTTOM and to z 1 and 2.
     */
    fun showLiveAppPanel(position: LiveAppCommentPosition) {
        broadcastViewModel.isLiveAppShowing.value = true
        broadcastViewModel.commentPosition.update(position)
        binding.giftLayerView.setZ(0f)
        binding.specialGiftTextureView.setZ(0f)
        binding.bottomController.setIsLiveappShowing(true)
    }

    /**
     * Drops the message when the broadcast is finished or a message is already showing; otherwise
     * MessageDisplayTask kind 0 shows it on the UI thread.
     */
    fun showMessageOnce(message: String) {
        if (!broadcastViewModel.isFinished.value && !isToastShowing) {
            isToastShowing = true
            runOnUiThread(MessageDisplayTask(this, message, 0))
        }
    }

    /**
     * Asks the server to start a TRTC broadcast with the current settings, and the response goes
     * to TrtcStartCallback with the repository, the mode and a LiveBroadcastHandler.
     * startRequestedAt is set before the network check, so it is written even when the start fails
     * at once.
     */
    fun startTrtcStream() {
        broadcastViewModel.startRequestedAt = System.currentTimeMillis()

        // Without a network, handleStartError(null) shows the generic start message and no request
        // is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleStartError(null)
            return
        }
        runOnUiThread(LiveBroadcastUiTasks(this, 2))
        val titleText = liveTitle ?: ""

        // A null event id becomes -1 and is then left out of the request, as is any id of 0 or
        // less.
        val eventId = broadcastViewModel.getEventIdIfSelectable() ?: -1L

        val handler = LiveBroadcastHandler(this)
        val mode = getBroadcastMode()

        val portrait = isPortrait
        // liveTarget is a single value, so at most one of the three limit fields is sent as "1".
        val fanclubOnly = broadcastViewModel.liveTarget == LiveTarget.FANCLUB
        val newUserOnly = broadcastViewModel.liveTarget == LiveTarget.NEW_USER
        val superfanOnly = broadcastViewModel.liveTarget == LiveTarget.SUPERFAN
        val gameTitleId = gameTitle?.gameTitleId ?: -1

        val startCallback = TrtcStartCallback(trtcRepository, mode, handler)

        val client = ApiClient2(this)
        val url = ApiClient2.buildUrl("/v5/live/trtc/start")
        val params = FormBody.Builder()
        val kind = LiveKind.fromBroadcastMode(mode).value.toString()
        // Mirroring always sends "3"; the other modes send "1" for portrait and "2" for landscape.
        val orientation = if (mode == LiveBroadcaster.MODE.MIRRORING) "3" else if (portrait) "1" else "2"
        params.add("kind", kind)
        if (eventId > 0L) {
            params.add("event_id", eventId.toString())
        }
        params.add("orientation", orientation)
        params.add("title", titleText)
        params.add("fanclub", if (fanclubOnly) "1" else "0")
        params.add("new_user_limited", if (newUserOnly) "1" else "0")
        params.add("superfan_limited", if (superfanOnly) "1" else "0")
        if (gameTitleId > 0) {
            params.add("game_title_id", gameTitleId.toString())
        }
        // Sent as "1" on every start request.
        params.add("check_user_mission", "1")
        client.post(url, params.build(), startCallback)
    }

    /**
     * Called from onCreate, onResume and onConfigurationChanged. New LayoutParams are built on
     * each call, so a portrait bottom margin does not stay set in landscape. The icon is 115 dp
     * square, with a 100 dp margin at the bottom in portrait or at the right in landscape.
     */
    fun updateLayoutForOrientation() {
        val size = 115.dp
        val layoutParams = FrameLayout.LayoutParams(size, size)
        val displayPortrait = isDisplayPortrait()
        if (displayPortrait) {
            layoutParams.bottomMargin = 100.dp
            layoutParams.gravity = 81
            WindowUiUtils.setupPortraitWindow(window, binding.root)
        } else {
            layoutParams.rightMargin = 100.dp
            layoutParams.gravity = 21
            WindowUiUtils.setupLandscapeWindow(window, binding.root)
        }
        binding.floatingIconView.layoutParams = layoutParams
        binding.mediaController.updateLayoutParams()

        // The gift box gets a bottom margin of 97 dp in portrait and -3 dp in landscape.
        val giftBoxParams = binding.giftBoxContainer.layoutParams
        (giftBoxParams as FrameLayout.LayoutParams).bottomMargin = (if (displayPortrait) 97 else -3).dp

        // The insets listener is replaced on each call, so it always carries the current
        // orientation.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(displayPortrait, this))
    }

    /**
     * A null error stands for a start that failed before any request was sent, and it only shows
     * the generic message through showMessageOnce. Otherwise the error is logged and, unless the
     * activity is finishing or destroyed, a dialog shows the server's message from the error body
     * or the fallback string.
     */
    fun handleStartError(apiError: ApiException?) {
        if (apiError == null) {
            val message = resources.getString(2131952791)
            showMessageOnce(message)
            return
        }
        AppLogger.logException(apiError, null)
        // SwitchRunnable3 kind 23's body (R8-merged holder, cut here): unless finishing, an error
        // dialog with the message from the error body, or the generic one.
        runOnUiThread {
            if (!isFinishingOrDestroyed()) {
                val message = JsonUtils.extractErrorMessageIfExist(apiError.getErrorBody(), application.getString(2131953286))
                AlertDialog.Builder(this).setTitle(getString(2131952848)).setMessage(message)
                    .setPositiveButton(getString(2131953366), LiveBroadcastDialogListener(this, 2)).show()
            }
        }
    }

    /**
     * Only when AudioUtils.isAnimationDisabled reports true is a snackbar shown, with a different
     * message above API 30, a settings action and up to five lines of text.
     */
    override fun showAnimationDisabledSnackbar() {
        if (AudioUtils.isAnimationDisabled(contentResolver)) {
            val snackbar = Snackbar.make(binding.root, if (Build.VERSION.SDK_INT > 30) 2131953775 else 2131953774, 6000)
            snackbar.setAction(tv.quasalia.android.R.string.broadcast_snackbar_settings, SnackbarActions(this, 1))
            val textView = snackbar.view.findViewById<TextView?>(R.id.snackbar_text)
            textView?.maxLines = 5
            snackbar.show()
        }
    }

    /**
     * Posts UI task kind 0, so it can be called from any thread.
     */
    override fun dismissLoading() {
        runOnUiThread(LiveBroadcastUiTasks(this, 0))
    }

    /**
     * isBroadcasting turns false before the media stops, so sendMusicInfo2 and sendOrientation
     * send nothing from then on. The TRTC room is exited only when the repository is in one,
     * active karaoke gets a KaraokeResetEvent, and trackBroadcastEnd runs last, after the local
     * teardown.
     */
    open fun finishBroadcast() {
        runOnUiThread(LiveBroadcastUiTasks(this, 2))
        CrashlyticsLogger.log("finishBroadcast mediaController.playPause false")
        binding.bottomController.playPause(false)

        broadcastViewModel.isBroadcasting.value = false
        audioDubber.suspendIO(true)
        broadcaster.stopBroadcast()

        mediaViewModel.updateStatus(false)
        broadcastViewModel.itemUsage.enabled = false
        val repository = trtcRepository
        if (repository.isInRoom) {
            repository.trtcCloud.exitRoom()
        }
        val karaokeData = broadcastViewModel.karaokeData
        if (karaokeData.isActive) {
            karaokeData.events.postValue(KaraokeResetEvent)
        }

        FirebaseCrashlytics.getInstance().recordException(Exception("Karaoke data status check!"))

        trackBroadcastEnd()
    }

    /**
     * Opens the selected user's page by id.
     */
    override fun onUserSelected(user: User) {
        startActivity(UserActivity.createIntent(this, user.id))
    }

    /**
     * Ignored here, and final so that subclasses cannot handle it.
     */
    final override fun onTextAction(s: String) {}

    /**
     * Read into broadcastViewModel.isSpecialMode once in onCreate, and read again each time
     * showLivePrepareDialog runs.
     */
    open fun isSpecialMode(): Boolean = false

    fun resetCommentPosition() {
        broadcastViewModel.isLiveAppShowing.value = false
        broadcastViewModel.commentPosition.update(LiveAppCommentPosition.BOTTOM)
        binding.giftLayerView.setZ(1.0f)
        binding.specialGiftTextureView.setZ(2.0f)
        binding.bottomController.setIsLiveappShowing(false)
    }

    /**
     * Pushes the new orientation to the view model and the gift scene, then redoes the layout.
     */
    final override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)

        broadcastViewModel.isPortrait.value = isDisplayPortrait()

        val displayOrientation = Display.getDisplayOrientation(this)
        broadcastViewModel.giftScene().displayOrientation = displayOrientation
        updateLayoutForOrientation()
    }

    /**
     * The order matters in places: the native backend loads first, the stream producer and the
     * dubber are joined to the repository before any stream can start, and the special gift player
     * is built last, before onStart uses it. A saved bundle means re-creation, so the gift views
     * and fragments are cleared and the title, target and event are read back.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        NativeBackend.load()
        broadcastViewModel.isSpecialMode = isSpecialMode()

        // Both bars transparent; dark or light icons follow the system's night mode.
        enableEdgeToEdge(
            SystemBarStyle.auto(0, 0),
            SystemBarStyle.auto(0, 0)
        )

        // A failed setup is reported and an error dialog is shown, but onCreate carries on with
        // the rest of the wiring.
        val setupSucceeded = SetupTencentUtil.setupIfNeeded(this)
        // Stays null when there is no volume fragment, becomes false when no saved volumes exist,
        // and becomes true when they were applied; only false applies the defaults.
        var volumeRestored: Boolean? = null
        if (!setupSucceeded) {
            val lastErrorInfo = SetupTencentUtil.getLastErrorInfo()
            AppLogger.reportError(lastErrorInfo?.message, lastErrorInfo)

            val message = getString(2131953786)
            showErrorDialog(message, LiveBroadcastDialogListener(this, 0))
        }

        val streamProducer = getStreamProducer()
        val repository = trtcRepository
        streamProducer.trtcSendFrameListener = repository
        audioDubber.setTRTCRepository(repository)

        if (bundle == null) {
            // On a fresh start the gift resources are refreshed.
            GiftResourceManager.getInstance().updateResource(null)
        } else {
            binding.giftAnimationView.clear()

            liveTitle = bundle.getString("titleData")
            val liveTargetName = bundle.getString("liveTargetData")
            if (liveTargetName != null) {
                val viewModel = broadcastViewModel
                // The name was saved from liveTarget.name, so valueOf finds it; an unknown name
                // would throw.
                viewModel.liveTarget = LiveTarget.valueOf(liveTargetName)
            }
            broadcastViewModel.liveEvent = BundleUtils.getParcelableCompat(bundle, "eventData", LiveEvent::class.java)

            // Back stack fragments restored by the system are popped, so the screen comes back
            // with no fragment over it.
            popAllFragments()

            val lifecycleManager = lifecycleFragmentManager
            if (lifecycleManager != null && lifecycleManager.findFragmentByTag("live_prepare_dialog") != null) {
                broadcastViewModel.isPrepareDialogShowing.value = true
            }

            // restoreLiveState runs only when the view model still has a user.
            if (broadcastViewModel.user != null) {
                restoreLiveState()
            }

            mediaViewModel.isRunning.value = false
            liveViewModel.selectedTab = 0
            musicViewModel.refresh()
            resetCommentPosition()
            liveViewModel.controllerState.value = ControllerState.None
        }

        // KaraokeSession is shared state; it is reset here and cleared again in onDestroy.
        KaraokeSession.playingMusic = null
        KaraokeSession.isPlaying = false

        BackPressUtils.addCallback(onBackPressedDispatcher, this, LiveBroadcastCallbacks(this, 0))

        gameTitle = GameTitle.emptyData()

        binding.setLifecycleOwner(this)
        binding.setViewModel(broadcastViewModel)
        binding.liveTitleEditor.callback = BroadcastTitleCallback(this)

        // The four compose views each get a LiveBroadcastContents of a different kind, from 0 to
        // 3.
        binding.mainComposeView.setContent(ComposableContent(LiveBroadcastContents(this, 0), -1588072837, true))

        binding.streamingMessageView.setHandler(StreamingMessageHandler(this, 0))

        val controllerViewModel = liveViewModel
        controllerViewModel.actionEvents.observeNonNullOn(this, LiveBroadcastCallbacks(this, 4))
        controllerViewModel.messageEvents.observeNonNullOn(this, LiveBroadcastCallbacks(this, 5))

        // The five collectors run in lifecycleScope, so they end when the activity is destroyed.
        lifecycleScope.launch(block = LiveBroadcastCollectors(this, null, 2))
        lifecycleScope.launch(block = LiveBroadcastCollectors(this, null, 3))
        lifecycleScope.launch(block = LiveBroadcastCollectors(this, null, 4))
        lifecycleScope.launch(block = LiveBroadcastCollectors(this, null, 0))
        lifecycleScope.launch(block = LiveBroadcastCollectors(this, null, 1))
        setObserverCommentToSpeech(broadcastViewModel.speechComments, textToSpeech, true)
        val roomEvents = broadcastViewModel.roomEvents
        FlowUtils.collectWith(this, roomEventObserver, roomEvents)
        val musicItems = musicViewModel.items
        val musicItemsObserver = LiveBroadcastCallbacks(this, 1)
        musicItems.observe(this, Observer(musicItemsObserver))

        val bottomController = binding.bottomController
        // Both fragments must be in the layout, because the casts throw when either one is
        // missing.
        val volumeFragment = supportFragmentManager.findFragmentById(2131364079) as LiveVolumeControllerFragment
        val filterFragment = supportFragmentManager.findFragmentById(2131362601) as FilterSettingFragment
        volumeFragment.controllerHolder = VariantHolder(bottomController, 6)
        bottomController.volumeFragment = volumeFragment
        bottomController.filterFragment = filterFragment

        binding.bottomController.listener = BottomControllerListener(this)

        val enabledState = liveViewModel.isEnabled
        enabledState.value = isControllerEnabled

        val controllerView = binding.bottomController
        val controllerModel = liveViewModel
        val controllerBinding = controllerView.binding
        controllerBinding.setViewModel(controllerModel)
        controllerBinding.setLifecycleOwner(this)
        controllerModel.isPortrait.value = controllerView.resources.configuration.orientation == 1
        val regionBlocked = controllerModel.isRegionBlocked
        val context = controllerView.context
        // Left null when the controller view has no context.
        regionBlocked.value = if (context != null) context.regionalBlock else null
        controllerModel.controllerConfig.observeNonNullOn(this, BottomControllerConfigObserver(controllerView, controllerModel, 17))
        controllerModel.seekPosition.observeNonNullOn(this, BottomControllerStateObserver(controllerView, 0))
        controllerModel.isKaraokeActive.distinct().observeNonNullOn(this, BottomControllerStateObserver(controllerView, 1))
        controllerModel.isMicMuted.distinct().observeNonNullOn(this, BottomControllerStateObserver(controllerView, 2))
        val layoutState = controllerModel.layoutState
        val layoutStateObserver = BottomControllerStateObserver(controllerView, 3)
        layoutState.observe(this, Observer(layoutStateObserver))
        (AppUtils.viewModelProvider(this, null).get(SharedLiveViewModel::class.java) as SharedLiveViewModel).events
            .filter(EventFilter(12))
            .observeNonNullOn(this, ControllerViewModelObserver(controllerModel, 0))

        binding.bottomController.setProgress(0)
        binding.bottomController.setCurrentSong(null)

        // Restores the saved BGM and mic volume percentages, if any
        val volumeController = binding.bottomController.volumeFragment
        // Volumes are restored only when both percentages were saved. -1 marks an unsaved value,
        // so if one is missing, neither is restored and the defaults apply.
        if (volumeController != null) {
            val prefs = AppPreferences.getInstance(AppUtils.getApp()).prefs
            val bgmPercent = prefs.getInt("broadcast_bgm_volume_percent", -1)
            val micPercent = prefs.getInt("broadcast_mic_volume_percent", -1)
            val restored: Boolean
            if (bgmPercent >= 0 && micPercent >= 0) {
                // Both states come from the same binding.viewModel, so rawVolume and bufferValue
                // are scaled by the same maxVolume. With a max of 200 and 30 percent, 200 * 30 /
                // 100 gives 60; multiplying first matters for whole numbers, where 30 / 100 alone
                // is 0.
                val bgmState = volumeController.binding.viewModel
                if (bgmState != null) {
                    val maxBgmVolume = bgmState.maxVolume.value
                    if (maxBgmVolume != null) {
                        bgmState.rawVolume.value = maxBgmVolume * bgmPercent / 100
                    }
                }
                val micState = volumeController.binding.viewModel
                if (micState != null) {
                    val maxMicVolume = micState.maxVolume.value
                    if (maxMicVolume != null) {
                        micState.bufferValue.value = maxMicVolume * micPercent / 100
                    }
                }
                restored = true
            } else {
                restored = false
            }
            volumeRestored = restored
        }
        // The defaults are -20 for BGM and 0 for the mic.
        if (volumeRestored == false) {
            binding.bottomController.setBgmVolume(-20.0f)
            binding.bottomController.setMicVolume(0.0f)
        }

        binding.mediaController.visibility = 4
        binding.mediaController.listener = MediaControllerListener(this)

        binding.giftAnimationView.setCallback(GiftAnimationCallback(this))

        updateLayoutForOrientation()

        binding.surfaceView.addOnLayoutChangeListener(SurfaceLayoutListener(this, 0))

        val producer = getStreamProducer()
        val surfaceView = binding.surfaceView
        // The producer draws into surfaceView, whose layout changes go to SurfaceLayoutListener.
        producer.connectSurfaceView(surfaceView)

        broadcastViewModel.callback = BroadcastViewModelCallbacks(this, 7)

        window.addFlags(128)

        // The media controller is offset by the height of the status bar.
        binding.mediaController.offsetTop = Display.getStatusBarHeight(this)

        binding.overlayComposeView.setContent(ComposableContent(LiveBroadcastContents(this, 1), 420471026, true))

        val passThroughView = binding.passThroughComposeView
        passThroughView.setViewCompositionStrategy(WindowUiUtils.compositionStrategy)
        passThroughView.setContent(ComposableContent(LiveBroadcastContents(this, 2), 369824427, true))

        binding.dialogComposeView.setContent(ComposableContent(LiveBroadcastContents(this, 3), 1221006579, true))

        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this, 0))

        // Results from the prepare dialog and from the four battle invitation actions each go to a
        // LiveBroadcastListeners of its own kind.
        supportFragmentManager.setFragmentResultListener(
            "requestKeyLivePrepareDialog",
            this,
            LiveBroadcastListeners(this, 0)
        )
        val openHelpListener = LiveBroadcastListeners(this, 2)
        supportFragmentManager.setFragmentResultListener("liveBattleInvitationOpenHelp", this, openHelpListener)
        val sendInvitationListener = LiveBroadcastListeners(this, 3)
        supportFragmentManager.setFragmentResultListener("liveBattleSendInvitation", this, sendInvitationListener)
        val acceptInvitationListener = LiveBroadcastListeners(this, 4)
        supportFragmentManager.setFragmentResultListener("liveBattleAcceptInvitation", this, acceptInvitationListener)
        val refuseInvitationListener = LiveBroadcastListeners(this, 5)
        supportFragmentManager.setFragmentResultListener("liveBattleRefuseInvitation", this, refuseInvitationListener)

        broadcastViewModel.karaokeData.singleEvent.observeSingle(this, LiveBroadcastCallbacks(this, 3))

        val eventListener = LiveBroadcastEventListener(this)
        val manager = eventManager
        manager.listener = eventListener
        binding.giftBoxContainer.eventManager = manager

        val controller = physicsController
        val handler = LiveBroadcastHandler(this)
        controller.setListener(handler)
        binding.giftLayerView.setPhysicsController(physicsController)

        val giftLayerView = binding.giftLayerView
        // The gift area is 227 dp wide, converted through Display.dpToPx, and 137 dp high.
        val areaWidth = Display.dpToPx(this, 227)
        val areaHeight = 137.dp
        giftLayerView.giftAreaWidth = areaWidth
        giftLayerView.giftAreaHeight = areaHeight

        binding.giftBoxContainer.explosionListener = GiftExplosionListener(this)
        binding.giftBoxContainer.boxLevelChangedListener = LiveBroadcastListeners(this, 1)

        // The gift scene shares its physics controller with giftLayerView; the orientation set
        // here is kept current by onConfigurationChanged.
        broadcastViewModel.giftScene().attach(physicsController)
        broadcastViewModel.giftScene().displayOrientation = Display.getDisplayOrientation(this)

        binding.giftBoxContainer.setGiftObjectPool(broadcastViewModel.messageBus)

        val textureView = binding.specialGiftTextureView
        val finishHandler = SpecialGiftFinishHandler(this, 10)
        // Assigned to the lateinit specialGiftPlayer that onStart and onStop use.
        val player = SpecialGiftPlayer.Builder2().setTextureView(textureView).setListener(finishHandler).build(this)
        specialGiftPlayer = player

        val giftResourceManager = GiftResourceManager.getInstance()
        val itemDownloadCompleted = giftResourceManager.isItemDownloadCompleted
        // SwitchLambda7 kind 18's body (R8-merged holder, cut here): a toast once the gift images
        // are downloaded; the value goes back to null so a repeat delivery shows nothing.
        itemDownloadCompleted.observe(this, Observer {
            if (it != null) {
                showSuccessToast(getString(tv.quasalia.android.R.string.title_live_broadcast_completed_download_gift_images))
                giftResourceManager.isItemDownloadCompleted.value = null
            }
        })
    }

    /**
     * Releases shared media state. The TRTC listener is removed before the shared instance is
     * destroyed, so the instance no longer holds this activity's listener.
     */
    override fun onDestroy() {
        super.onDestroy()

        KaraokeSession.clearSession()
        ReusableByteBuffer.clear()
        trtcRepository.trtcCloud.setListener(null)
        TRTCCloud.destroySharedInstance()
    }

    final override fun onPause() {
        super.onPause()
        isInBackground = true
        EventHub.getDefault().unregister(this)
    }

    /**
     * Tracks the setup screen for the current mode and refreshes orientation and layout. It
     * retries the user fetch up to 3 times when no user is loaded and shows the interruption
     * message after an interruption. It then registers with EventHub and shows the
     * isWindNrSettingEnable and animation snackbars when they apply.
     */
    override fun onResume() {
        super.onResume()

        val broadcastMode = getBroadcastMode()
        val eventDescription = when (broadcastMode) {
            LiveBroadcaster.MODE.LIVE -> "【画面】ライブ配信準備画面"
            LiveBroadcaster.MODE.RADIO -> "【画面】ラジオ配信準備画面"
            LiveBroadcaster.MODE.MIRRORING -> "【画面】ゲーム配信準備画面"
            LiveBroadcaster.MODE.AVATAR -> "【画面】アバター配信準備画面"
        }
        Repro.track(eventDescription, emptyMap())

        broadcastViewModel.isPortrait.value = isDisplayPortrait()
        isInBackground = false
        updateLayoutForOrientation()

        if (broadcastViewModel.user == null) {
            retryStart(3, null)
        }

        if (wasInterrupted) {
            mediaViewModel.updateStatus(false)
            val message = resources.getString(2131952116)
            showMessageOnce(message)
        }

        EventHub.getDefault().register(this)

        if (AudioUtils.isWindNrSettingEnable(this)) {
            val snackbar = Snackbar.make(binding.root, 2131952614, 0)
            snackbar.setAction(tv.quasalia.android.R.string.broadcast_snackbar_settings, SnackbarActions(this, 0))
            snackbar.show()
        }

        showAnimationDisabledSnackbar()
    }

    /**
     * The keys match the ones onCreate reads back.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("titleData", liveTitle)
        bundle.putString("liveTargetData", broadcastViewModel.liveTarget.name)
        bundle.putParcelable("eventData", broadcastViewModel.liveEvent)
    }

    /**
     * Resumes what onStop paused. With an empty back stack, pendingReason is cleared under the
     * queue's lock and the item queue is set running; with fragments open, the queue is left as it
     * is.
     */
    final override fun onStart() {
        super.onStart()
        val displayManager = getSystemService("display") as DisplayManager
        displayManager.registerDisplayListener(displayListener, null)

        if (broadcastViewModel.isInterrupted.value) {
            val message = resources.getString(2131952116)
            showMessageOnce(message)
        }

        audioDubber.suspendIO(false)

        if (KaraokeSession.isPlaying) {
            binding.mediaController.resume()
            CrashlyticsLogger.log("onStart mediaController.playPause true")
            binding.bottomController.playPause(true)
        }

        specialGiftPlayer.start(this)

        if (supportFragmentManager.backStackEntryCount == 0) {
            val itemQueue = broadcastViewModel.itemQueue()
            synchronized(itemQueue) {
                itemQueue.pendingReason = 0
            }
            broadcastViewModel.itemQueue().setRunning(true)
        }
    }

    /**
     * Leaving the foreground ends a running broadcast: the flags go false, StopBroadcastTask runs
     * in the view model's scope, the broadcaster stops, and the TRTC room is left if it was
     * joined. Unlike finishBroadcast, this sends no end request and no tracking event. Audio I/O
     * is suspended, karaoke is paused and the special gift player is stopped in every case.
     */
    final override fun onStop() {
        super.onStop()
        val displayManager = getSystemService("display") as DisplayManager
        displayManager.unregisterDisplayListener(displayListener)

        if (broadcastViewModel.isBroadcasting.value) {
            broadcastViewModel.isBroadcasting.value = false
            mediaViewModel.updateStatus(false)
            broadcastViewModel.itemUsage.enabled = false
            val viewModel = broadcastViewModel
            // The stop runs in viewModelScope and is kept as stateStore, so it is not cancelled when
            // this activity is destroyed after stopping.
            viewModel.stateStore = viewModel.viewModelScope.launch(block = StopBroadcastTask(false, viewModel, true, null))
            broadcaster.stopBroadcast()

            val repository = trtcRepository
            if (repository.isInRoom) {
                repository.trtcCloud.exitRoom()
            }
        }

        audioDubber.suspendIO(true)

        if (KaraokeSession.isPlaying) {
            binding.mediaController.pause()
            CrashlyticsLogger.log("onStop mediaController.playPause false")
            binding.bottomController.playPause(false)
        }
        specialGiftPlayer.stop()
    }

    /**
     * On success it shows a toast and closes LiveProfileDialog. On failure the toast uses the "ja"
     * text from a body such as {"message":{"ja":"..."}}. A missing, empty or unparsable body, a
     * "message" that is a string, or an empty "ja" falls back to toasts chosen by the reason's
     * ordinal.
     */
    @EventHandler
    fun onUserBlock(event: UserBlockEvent) {
        if (event.isSuccess) {
            val message = getString(2131951955)
            showSuccessToast(message)
            DialogUtils.dismiss(this, "LiveProfileDialog")
            return
        }
        var serverMessage: String? = null
        try {
            val error = event.error
            if (error != null) {
                val errorText = error.body()
                if (errorText != null && errorText.length != 0) {
                    val errorMessage = JSONObject(errorText).optJSONObject("message")
                    if (errorMessage != null) {
                        serverMessage = errorMessage.optString("ja")
                    }
                }
            }
        } catch (e: Exception) {
            // A JSON parse error is only logged; serverMessage stays null and the fallback toasts
            // run.
            AppLogger.logException(e, null)
        }
        if (serverMessage != null && serverMessage.length != 0) {
            showErrorToast(serverMessage)
        } else {
            val ordinal = event.reason.ordinal
            if (ordinal != 0) {
                if (ordinal != 2) {
                    showErrorToast(2131953286)
                } else {
                    showErrorToast(2131953286)
                }
            } else {
                showErrorToast(2131954273)
                showErrorToast(2131953286)
            }
        }
    }

    /**
     * Shows a toast chosen by the error ordinal: 0 and 1 each have their own message, 2 and 4 get
     * the generic one, and any other ordinal, such as 3, shows nothing.
     */
    @EventHandler
    fun onUserFollow(event: UserFollowEvent) {
        if (event.success) {
            showSuccessToast(2131952428)
            return
        }
        val ordinal = event.error.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 4) {
                    return
                }
                showErrorToast(2131953286)
                return
            }
            showErrorToast(2131952425)
            return
        }
        showErrorToast(2131952426)
    }

    /**
     * Fetches the current user with retryCount attempts left, and passes the count and the
     * runnable to CurrentUserCallback with the request. At 0 or below it gives up with the generic
     * error toast.
     */
    fun retryStart(retryCount: Int, runnable: Runnable?) {
        runOnUiThread(LiveBroadcastUiTasks(this, 2))
        if (retryCount <= 0) {
            dismissLoading()
            showErrorToast(2131953286)
            return
        }
        ApiClient2(this).fetchCurrentUser(CurrentUserCallback(this, runnable, retryCount))
    }

    /**
     * popBackStack only queues each pop, so the count is read once up front and that many pops are
     * queued.
     */
    fun popAllFragments() {
        val fm = supportFragmentManager
        val count = fm.backStackEntryCount
        repeat(count) {
            fm.popBackStack()
        }
    }

    /**
     * When the queue is suspended, it stops the item queue and returns false. Otherwise it stores
     * reason as the pending reason only if none is set, so the first reason wins: with 0 pending,
     * 1 is stored; with 2 pending, 2 stays. It then shows its message and returns true.
     */
    fun checkStreamingState(reason: Int): Boolean {
        val itemQueue = broadcastViewModel.itemQueue()
        val suspended = synchronized(itemQueue) {
            itemQueue.isSuspended
        }
        if (suspended) {
            broadcastViewModel.itemQueue().setRunning(false)
            return false
        }

        val pendingQueue = broadcastViewModel.itemQueue()
        synchronized(pendingQueue) {
            if (pendingQueue.pendingReason == 0) {
                pendingQueue.pendingReason = reason
            }
        }
        val message = getString(2131954241)
        runOnUiThread(MessageDisplayTask(this, message, 1))
        return true
    }

    /**
     * Reports the orientation only while broadcasting, and then only in radio mode or when no
     * fragment is on the back stack. Unlike the start request, it sends 1 or 2 even in mirroring
     * mode.
     */
    fun sendOrientation() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (broadcastViewModel.isBroadcasting.value &&
            (getBroadcastMode() == LiveBroadcaster.MODE.RADIO || backStackCount == 0)
        ) {
            val client = ApiClient2(this)
            val portrait = isPortrait
            val callback = OrientationCallback()
            val orientation = if (portrait) 1 else 2
            val url = ApiClient2.buildUrl("/v2/live/orientation")
            // Form body with the single "orientation" field
            client.post(url, FormBody.Builder().add("orientation", orientation.toString()).build(), callback)
        }
    }

    /**
     * Tears the stream down on the device only: unlike finishBroadcast, it sends no end request
     * and no tracking event. It then shows the interruption message that onResume and onStart also
     * use.
     */
    fun stopLiveLocally() {
        broadcastViewModel.isBroadcasting.value = false
        broadcaster.stopBroadcast()

        mediaViewModel.updateStatus(false)
        broadcastViewModel.itemUsage.enabled = false

        val repository = trtcRepository
        if (repository.isInRoom) {
            repository.trtcCloud.exitRoom()
        }

        audioDubber.suspendIO(false)

        val message = resources.getString(2131952116)
        showMessageOnce(message)
    }

    /**
     * Keeps the server, the media status and the top fragment in step with a play state change: a
     * top KaraokePlaybackTarget gets onSongSelected when playing and pause otherwise. When playing
     * while in the foreground, it then pops every fragment on the back stack.
     */
    fun onMusicPlayStateChanged(music: Karaoke.Music, isPlaying: Boolean) {
        sendMusicInfo2(music, isPlaying)

        updateKaraokeState()

        val fm = supportFragmentManager
        val fragment = fm.findFragmentByTag(String.format("Fragment%d", fm.backStackEntryCount - 1))
        if (fragment == null) {
            AppLogger.debug("kardebug, fragment is null")
        } else {
            AppLogger.debug("kardebug, fragment is %s", fragment.javaClass.toString())
        }
        if (fragment is KaraokePlaybackTarget) {
            if (isPlaying) {
                AppLogger.debug("send play signal")
                fragment.onSongSelected(music)
            } else {
                AppLogger.debug("send pause signal")
                fragment.pause()
            }
        }

        if (isPlaying && !isInBackground) {
            popAllFragments()
        }
    }

    /**
     * Sends the song while playing and null when not, and only while broadcasting. A dead web
     * socket is logged as a warning and not rethrown.
     */
    fun sendMusicInfo2(music: Karaoke.Music, isPlaying: Boolean) {
        if (broadcastViewModel.isBroadcasting.value) {
            try {
                if (isPlaying) {
                    broadcastViewModel.getWebSocket().sendMusicInfo(music)
                } else {
                    broadcastViewModel.getWebSocket().sendMusicInfo(null)
                }
            } catch (e: LiveWebSocket.WebSocketNotAliveException) {
                AppLogger.warning(e, null)
            }
        }
    }

    fun updateKaraokeState() {
        if (KaraokeSession.isPlaying && broadcastViewModel.isBroadcasting.value) {
            mediaViewModel.updateStatus(null)
            return
        }
        mediaViewModel.updateStatus(null)
    }

    /**
     * From API 30 the rotation comes from DisplayManager's display with id 0, and below that from
     * windowManager.defaultDisplay. The !! throws if the service is missing. The rotation and the
     * current portrait flag go to applyDisplayRotation.
     */
    fun updateOrientation() {
        val rotation =
            if (Build.VERSION.SDK_INT >= 30) {
                applicationContext.getSystemService(DisplayManager::class.java)!!.getDisplay(0).rotation
            } else {
                windowManager.defaultDisplay.rotation
            }
        applyDisplayRotation(rotation, isDisplayPortrait())
    }

    /**
     * The subclass's handling of a display rotation, called from updateOrientation.
     */
    abstract fun applyDisplayRotation(rotation: Int, isPortrait: Boolean)

    /**
     * Picks the analytics event names, the start request's kind and orientation, and whether
     * sendOrientation applies in radio mode.
     */
    abstract fun getBroadcastMode(): LiveBroadcaster.MODE

    /**
     * Called twice in onCreate: once to set its frame listener to the repository and once to
     * connect the surface view.
     */
    abstract fun getStreamProducer(): LiveStreamProducer

    abstract fun isStreaming(): Boolean

    /**
     * Called from onCreate only on re-creation from a saved bundle, and only when a user is known.
     */
    abstract fun restoreLiveState()
}
