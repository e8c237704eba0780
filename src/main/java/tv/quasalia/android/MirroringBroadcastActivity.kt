/*
 * Runs the screen of a game-screen mirroring broadcast. onCreate binds the layout to a shared view
 * model and wires the gift, comment, playback, header and bottom-controller listeners. Result
 * codes, dialog clicks and new intents are then routed into that view model, mostly as a
 * FinishLive event. Several lifecycle methods check MirroringServiceStatus.isRunning to decide
 * whether to finish a restored instance, open the tutorial or prepare dialog, or clear
 * MirroringSession and stop MirroringBroadcastService. onSaveInstanceState writes the title, event
 * id, streaming flag, readiness and game title, and onCreate reads them back. EventBus
 * registration happens in onResume and is undone in onPause.
 */
package tv.quasalia.android

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import io.repro.android.Repro

import kotlinx.coroutines.launch

import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import tv.quasalia.App
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.GameTitle
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.User
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.Display
import tv.quasalia.util.dp
import tv.quasalia.util.getLifecycleFragmentManager
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.show
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.widget.MirroringBroadcastBottomControllerView
import tv.quasalia.widget.gift.GiftLayerView

import unnamed.ActionHandler
import unnamed.ActivityCoroutineBlock
import unnamed.ActivityMirroringBroadcastBinding
import unnamed.AppPreferences
import unnamed.BaseActivity
import unnamed.BroadcastFinishDialog
import unnamed.BroadcastFinishDialogFactory
import unnamed.BroadcastFinishDialogListener
import unnamed.CoinBackBonusCallback
import unnamed.LiveEndDialogFragment
import unnamed.ComposableContent
import unnamed.MirroringBroadcastState as ConnectionState
import unnamed.ControllerListener
import unnamed.GiftEventListener
import unnamed.GiftEventManager
import unnamed.GiftExplosionListener
import tv.quasalia.widget.gift.GiftObjectPool
import tv.quasalia.widget.gift.PhysicsController as GiftPhysicsController
import unnamed.InsetsListener
import unnamed.LifecycleHelper
import unnamed.MessageDialog
import unnamed.MessageDialogListener
import unnamed.MirroringActivityAction
import unnamed.MirroringActivityHandler
import unnamed.MirroringActivityRunnable
import unnamed.MirroringBottomControllerViewModel
import unnamed.MirroringBroadcastEvent
import unnamed.MirroringBroadcastHost as MirroringBroadcastListener
import unnamed.MirroringBroadcastPrepareDialog
import unnamed.MirroringBroadcastPrepareDialogListener
import unnamed.LiveRoomViewModel2 as MirroringBroadcastViewModel
import unnamed.MirroringCallback
import unnamed.MirroringCommentListener
import unnamed.MirroringScreenContent
import unnamed.MirroringServiceStatus
import unnamed.MirroringSession
import unnamed.MirroringStreamingListener
import unnamed.BottomSheetDialog
import unnamed.MirroringTitleCallback
import unnamed.MirroringTutorialDialogListener
import unnamed.OrientationWatcher
import unnamed.PermissionRequester
import unnamed.MirroringPlaybackCallback as PlaybackCallback
import unnamed.RecruitOfficialStreamerDialog
import unnamed.StreamState
import unnamed.StreamStateListener
import unnamed.UserBlockEvent
import unnamed.ValueHandler
import unnamed.ViewModelHelper
import unnamed.application
import unnamed.connectionState
import unnamed.event
import unnamed.eventId
import unnamed.isPortrait
import unnamed.liveRoomInfo
import unnamed.liveTitle
import unnamed.stopBroadcast
import unnamed.streamStateListener
import unnamed.error
import unnamed.isSuccess
import unnamed.reason

class MirroringBroadcastActivity : BaseActivity(), MirroringTutorialDialogListener,
    MirroringBroadcastPrepareDialogListener, MirroringBroadcastListener, BroadcastFinishDialogListener,
    MessageDialogListener {

    /**
     * Restored from the saved bundle in onCreate. While it is true, onResume skips the tutorial
     * and prepare dialogs and dismisses any open prepare dialog.
     */
    var readyForBroadcast = false
    val binding: ActivityMirroringBroadcastBinding by ActivityBindingProperty<ActivityMirroringBroadcastBinding>(2131558467)
    /**
     * Built on first access through the viewModel getter below.
     */
    val viewModelReferlence: Lazy<MirroringBroadcastViewModel> = lazy(MirroringActivityAction(0, this))

    val giftObjectPool = GiftObjectPool()
    /**
     * Receives each new orientation in onConfigurationChanged and is released in onDestroy through
     * value.
     */
    val orientationHelperLazy: Lazy<OrientationWatcher> = lazy(MirroringActivityAction(1, this))
    /**
     * Handed to giftBoxView in onCreate. Its listener calls back into this activity.
     */
    val eventManager = GiftEventManager().apply {
        listener = GiftEventListener(this@MirroringBroadcastActivity)
    }
    val dialogHandler = MirroringCallback(this, 10)
    val liveStateObserver: StreamStateListener = StreamStateListener(this, 6)

    /**
     * Set on commentView in onCreate, which also limits the view to 12 comments per page.
     */
    val commentListener = MirroringCommentListener(this)
    val streamingListener = MirroringStreamingListener(this)
    /**
     * Set on playerView in onCreate. The player is paused in onPause.
     */
    val playbackCallback = PlaybackCallback(this)
    val lifecycleHelper = LifecycleHelper(this)
    /**
     * Attached to giftLayerView in onCreate. Its explosion listener is a separate instance from
     * explosionListener below, which goes to giftBoxView.
     */
    val physicsController: GiftPhysicsController = GiftPhysicsController(this).apply {
        listener = GiftExplosionListener(this@MirroringBroadcastActivity)
    }
    val explosionListener = GiftExplosionListener(this)
    val eventHandler = GiftEventListener(this)
    /**
     * Created only on first use. onDestroy checks isInitialized so that it never builds a
     * dispatcher just to shut it down.
     */
    @JvmField val giftManagerHelper: Lazy<unnamed.GiftDispatcher> = lazy { unnamed.mirroringGiftDispatcher(this) }

    val viewModel: MirroringBroadcastViewModel
        get() = viewModelReferlence.value

    // Anchors the content area above the bottom bar that fits the current orientation.
    fun updateLayoutConstraints() {
        // Clones the root layout's current constraints, so only the content area's bottom edge
        // changes when the set is applied back.
        val configuration = ConstraintSet()
        val d: ConstraintLayout = binding.rootLayout
        configuration.clone(d)
        // Any value other than portrait, including an undefined orientation, anchors the content
        // to bottomController. Only portrait uses portraitBottomBar.
        if (Display.getDisplayOrientation(this) != Configuration.ORIENTATION_PORTRAIT) {
            configuration.connect(binding.contentArea.id, ConstraintSet.BOTTOM, binding.bottomController.id, ConstraintSet.TOP)
        } else {
            configuration.connect(binding.contentArea.id, ConstraintSet.BOTTOM, binding.portraitBottomBar.id, ConstraintSet.TOP)
        }
        configuration.applyTo(d)
    }

    /**
     * Locks the screen to portrait and adds the finish screen, then shows at most one follow-up
     * dialog. The coin-back bonus dialog appears when bonusCoin is above 0. Otherwise the recruit
     * dialog appears when the response is recruitable. A null response adds neither. Last, it
     * reports the streaming time to Repro.
     */
    fun showBroadcastFinishDialog(user: User, info: LiveRoomInfo?, eventId: Long, response: LiveEndResponse?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setupStatusBar(statusBarColor = -16777216)
        val finishDialog: BroadcastFinishDialog = BroadcastFinishDialogFactory.create(user, info, eventId, response, false)
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.setCustomAnimations(2130771980, 2130771983, 0, 0)
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // onResume looks for this tag and stops reopening the prepare flow while the finish screen
        // is present.
        beginTransaction.add(finishDialog, "BroadcastFinishDialog")
        beginTransaction.commit()

        if (response != null) {
            if (response.bonusCoin > 0L) {
                val coinBackBonusDialog = LiveEndDialogFragment()
                coinBackBonusDialog.arguments = Bundle().apply { putParcelable("liveEndResponse", response) }
                // The callback keeps the response and event id for when the bonus dialog is
                // dismissed.
                coinBackBonusDialog.dismissCallback = CoinBackBonusCallback(this, response, eventId)
                DialogUtils.show(this, coinBackBonusDialog, "CoinBackBonusDialog")
            } else if (response.isRecruitable) {
                val recruitDialog = RecruitOfficialStreamerDialog()
                recruitDialog.eventId = eventId
                DialogUtils.show(this, recruitDialog, "RecruitOfficialStreamerDialog")
            }
        }
        val mode = LiveBroadcaster.MODE.MIRRORING
        // Falls back to 0 when the view model has no live room info.
        val elapsed = viewModel.liveRoomInfo.value?.elapsed ?: 0
        // Picks a Repro event name per broadcast mode. Here the mode is fixed to MIRRORING, so
        // that entry is the one sent.
        val trackingEvent = when (mode) {
            LiveBroadcaster.MODE.LIVE -> "\u3010\u5b8c\u4e86\u3011\u30e9\u30a4\u30d6\u914d\u4fe1\u7d42\u4e86"
            LiveBroadcaster.MODE.RADIO -> "\u3010\u5b8c\u4e86\u3011\u30e9\u30b8\u30aa\u914d\u4fe1\u7d42\u4e86"
            LiveBroadcaster.MODE.MIRRORING -> "\u3010\u5b8c\u4e86\u3011\u30b2\u30fc\u30e0\u914d\u4fe1\u7d42\u4e86"
            LiveBroadcaster.MODE.AVATAR -> "\u3010\u5b8c\u4e86\u3011\u30a2\u30d0\u30bf\u30fc\u914d\u4fe1\u7d42\u4e86"
        }
        // Integer division by 60 truncates, so an elapsed value of 125 is reported as 2.
        Repro.track(trackingEvent, mapOf("total streaming time" to elapsed / 60))
    }

    fun showFinishConfirmDialog() {
        // Shown under the tag "MessageDialog", which is the same tag onResume inspects for an open
        // disconnection dialog.
        MessageDialog.newInstance(
            2, getString(2131952122), getString(2131952114),
            getString(2131953366), getString(2131952010), false,
            Bundle(), false
        ).show(this, "MessageDialog")
    }

    // Request code 0 restarts the broadcast from the disconnection dialog; 1 and 2 end it.
    override fun onMessageDialogPositiveClick(requestCode: Int, bundle: Bundle) {
        // Any request code other than 0, 1 or 2 is ignored.
        if (requestCode != 0) {
            if (requestCode == 1 || requestCode == 2) {
                binding.viewModel?.event?.postValue(MirroringBroadcastEvent.FinishLive)
            }
        } else {
            // Restart path. It clears the session, stops the service and the broadcast, then
            // reports PREPARE to the stream-state listener. Nothing happens when the binding has
            // no view model.
            val broadcastViewModel = binding.viewModel
            if (broadcastViewModel != null) {
                CrashlyticsLogger.log("#3531 \u8abf\u67fb\u7528: MirroringBroadcast restartLiveStart")
                // The session is cleared and the service stopped before stopBroadcast, the same
                // order onDestroy uses.
                MirroringSession.clear()
                val app = broadcastViewModel.application
                (app as App).stopService(Intent(app, MirroringBroadcastService::class.java))
                broadcastViewModel.stopBroadcast()
                broadcastViewModel.streamStateListener?.onStreamStateChanged(StreamState.PREPARE)
            }
        }
    }

    // Ending the broadcast from the disconnection dialog (request code 0) shows the finish screen.
    override fun onMessageDialogNegativeClick(requestCode: Int, bundle: Bundle) {
        if (requestCode == 0) {
            // FinishLive is posted even when the bundle holds no user. In that case no finish
            // screen follows.
            binding.viewModel?.event?.postValue(MirroringBroadcastEvent.FinishLive)
            val user = bundle.getParcelable<User>("disconnectionDialogUserData")
            if (user != null) {
                // A null room info and response and event id 0 mean that neither the bonus nor the
                // recruit dialog is added.
                showBroadcastFinishDialog(user, null, 0L, null)
            }
        }
    }

    /**
     * Routes by request code. Code 1 hands the result to the view model as a STREAM request. Code
     * 2 follows the overlay-permission screen: a granted permission leads to a RECORD_AUDIO
     * request, and a refusal shows an error toast. Code 1000 is forwarded to the prepare dialog if
     * it is attached. Every other code goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != 1) {
            if (requestCode != 2) {
                if (requestCode != 1000) {
                    super.onActivityResult(requestCode, resultCode, intent)
                } else {
                    val fragment: Fragment? = getLifecycleFragmentManager()?.findFragmentByTag("MirroringBroadcastPrepareDialog")
                    (fragment as? MirroringBroadcastPrepareDialog)?.onActivityResult(requestCode, resultCode, intent)
                }
            } else if (Settings.canDrawOverlays(this)) {
                PermissionRequester.request(
                    this, arrayOf("android.permission.RECORD_AUDIO"),
                    MirroringActivityAction(2, this), MirroringActivityHandler(0, this)
                )
            } else {
                showErrorToast(getString(2131953548))
            }
        } else {
            viewModel.handleActivityResult(StreamState.STREAM, resultCode, intent)
        }
    }

    /**
     * Re-requests insets so the InsetsListener set in onCreate runs for the new orientation. It
     * then pushes the orientation to the watcher and to the view model's isPortrait, and
     * re-anchors the content area.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val constraintLayout: ConstraintLayout = binding.rootLayout
        ViewCompat.requestApplyInsets(constraintLayout)
        orientationHelperLazy.value.orientation = configuration.orientation
        binding.viewModel?.isPortrait?.postValue(configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        updateLayoutConstraints()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A restored instance that was streaming when saved, but whose service no longer runs,
        // finishes before any view setup.
        if (bundle != null && bundle.getBoolean("isStreaming") && !MirroringServiceStatus.isRunning(this)) {
            finish()
            return
        }
        // Only a fresh launch with no running service counts as a Repro screen view. The mode is
        // fixed, so the mirroring entry is always chosen.
        if (bundle == null && !MirroringServiceStatus.isRunning(this)) {
            val mode = LiveBroadcaster.MODE.MIRRORING
            val screenName = when (mode) {
                LiveBroadcaster.MODE.LIVE -> "\u3010\u753b\u9762\u3011\u30e9\u30a4\u30d6\u914d\u4fe1\u6e96\u5099\u753b\u9762"
                LiveBroadcaster.MODE.RADIO -> "\u3010\u753b\u9762\u3011\u30e9\u30b8\u30aa\u914d\u4fe1\u6e96\u5099\u753b\u9762"
                LiveBroadcaster.MODE.MIRRORING -> "\u3010\u753b\u9762\u3011\u30b2\u30fc\u30e0\u914d\u4fe1\u6e96\u5099\u753b\u9762"
                LiveBroadcaster.MODE.AVATAR -> "\u3010\u753b\u9762\u3011\u30a2\u30d0\u30bf\u30fc\u914d\u4fe1\u6e96\u5099\u753b\u9762"
            }
            Repro.track(screenName, emptyMap())
        }
        setupStatusBar(true, 0, false)
        window.addFlags(128)
        // Back presses are handled by MirroringActivityHandler for as long as this activity's
        // lifecycle is active.
        onBackPressedDispatcher.addCallback(this, onBackPressed = MirroringActivityHandler(1, this))
        val bottomController: MirroringBroadcastBottomControllerView = binding.bottomController
        // The layout must host a MirroringVolumeControllerFragment under this id for the cast to
        // succeed.
        bottomController.setFragment(supportFragmentManager.findFragmentById(R.id.mirroring_volume_controller_fragment) as MirroringVolumeControllerFragment)
        // The controller view model is scoped to the activity. Its non-null uiState values are
        // delivered to the bottom controller.
        val controllerViewModel = ViewModelHelper.forActivity(this, null).get(MirroringBottomControllerViewModel::class.java)
        val controllerBinding = bottomController.binding
        controllerBinding.viewModel = controllerViewModel
        controllerBinding.lifecycleOwner = this
        controllerViewModel.uiState.observeNonNullOn(this, ValueHandler(bottomController, 18))
        binding.bottomController.setListener(ControllerListener(this, 10))
        // Defaults to false on a fresh launch, which lets onResume open the tutorial or prepare
        // dialog.
        readyForBroadcast = bundle?.getBoolean("readyForBroadcast") ?: false
        binding.lifecycleOwner = this
        // The view model observes this activity's lifecycle. The restored values below are written
        // into it after this registration.
        lifecycle.addObserver(viewModel)
        if (bundle != null) {
            // The game title is restored only when a non-null one was saved, and it is shown in
            // the bottom controller too.
            val result = bundle.getParcelable<GameTitle>("gameGameTitle")
            if (result != null) {
                viewModel.gameTitle = result
                binding.bottomController.setGameTitle(result)
            }
        }
        binding.viewModel = viewModel
        // The same callback instance is shared by the view model and the title editor.
        viewModel.titleCallback = MirroringTitleCallback(this)
        binding.liveTitleEditor.callback = viewModel.titleCallback
        binding.playerView.setCallback(playbackCallback)
        binding.commentView.setCommentPerPage(12)
        binding.commentView.setListener(commentListener)
        binding.headerView.setHandler(ActionHandler(this, 2))
        // A fresh launch starts with an empty title and event id -1.
        viewModel.liveTitle.value = bundle?.getString("liveTitle") ?: ""
        viewModel.eventId = bundle?.getLong("eventId") ?: -1L
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, InsetsListener(this, 14))
        lifecycleScope.launch(block = ActivityCoroutineBlock(this, null, 11))
        binding.composeView.setContent(ComposableContent(MirroringScreenContent(this, 29), 1395138529, true))
        binding.giftLayerView.setPhysicsController(physicsController)
        val giftLayerView: GiftLayerView = binding.giftLayerView
        // The gift layer's top boundary is 227 dp converted by Display.dpToPx. Its bottom boundary
        // uses the dp extension on 137.
        val dpToPx = Display.dpToPx(this, 227)
        val dp = 137.dp
        giftLayerView.boundaryTop = dpToPx
        giftLayerView.boundaryBottom = dp
        // The gift box shares the activity's event manager, explosion listener and object pool.
        binding.giftBoxView.setEventManager(eventManager)
        binding.giftBoxView.setExplosionListener(explosionListener)
        binding.giftBoxView.setGiftObjectPool(giftObjectPool)
    }

    override fun onDestroy() {
        // With no running service, the session, the service and the broadcast are torn down before
        // super.onDestroy. If the service is running, they are left untouched.
        if (!MirroringServiceStatus.isRunning(this)) {
            val broadcastViewModel = viewModel
            MirroringSession.clear()
            val app = broadcastViewModel.application
            (app as App).stopService(Intent(app, MirroringBroadcastService::class.java))
            broadcastViewModel.stopBroadcast()
        }
        super.onDestroy()
        DialogUtils.dismiss(this, "MirroringBroadcastPrepareDialog")
        // Accessing value here creates the watcher if nothing had used it yet, then releases it.
        orientationHelperLazy.value.release()
        if (giftManagerHelper.isInitialized()) giftManagerHelper.value.shutdown()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only this action ends the broadcast. Every other intent is ignored apart from super.
        if (intent.action == "actionFinishMirroringBroadcast") {
            binding.viewModel?.event?.postValue(MirroringBroadcastEvent.FinishLive)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.pause()
        // Pairs with the register call in onResume, so UserBlockEvent is only delivered while the
        // activity is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        run {
            // The prepare flow runs only when the activity is not ready, no service runs and the
            // finish screen is absent. return@run leaves just this block, so the dismiss and the
            // EventBus registration below still happen.
            if (!readyForBroadcast && !MirroringServiceStatus.isRunning(this) && supportFragmentManager.findFragmentByTag("BroadcastFinishDialog") == null) {
                val lifecycleFragmentManager = getLifecycleFragmentManager()
                if (lifecycleFragmentManager != null) {
                    val messageDialog = lifecycleFragmentManager.findFragmentByTag("MessageDialog") as? MessageDialog
                    // The disconnection dialog (request code 0) is still open.
                    if (messageDialog != null && messageDialog.requestCode == 0) {
                        return@run
                    }
                }
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // The tutorial comes first until it is completed, and it is skipped while a
                // prepare dialog is already attached. Once the tutorial is completed, the prepare
                // dialog is shown instead.
                if (!AppPreferences.getInstance(this).isMirroringTutorialCompleted) {
                    if (supportFragmentManager.findFragmentByTag("MirroringBroadcastPrepareDialog") == null) {
                        DialogUtils.show(this, BottomSheetDialog(), "MirroringTutorialDialog")
                    }
                } else {
                    DialogUtils.show(this, MirroringBroadcastPrepareDialog(), "MirroringBroadcastPrepareDialog")
                }
            }
        }
        if (readyForBroadcast) {
            DialogUtils.dismiss(this, "MirroringBroadcastPrepareDialog")
        }
        EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("liveTitle", viewModel.liveTitle.value as String?)
        bundle.putLong("eventId", viewModel.eventId)
        // True only when connectionState is CONNECTED. onCreate combines this with the service
        // status to drop a stale restore.
        bundle.putBoolean("isStreaming", viewModel.connectionState.value == ConnectionState.CONNECTED)
        bundle.putBoolean("readyForBroadcast", readyForBroadcast)
        bundle.putParcelable("gameGameTitle", viewModel.gameTitle)
    }

    @Subscribe
    fun onUserBlock(event: UserBlockEvent) {
        if (event.isSuccess) {
            showSuccessToast(getString(2131951955))
            DialogUtils.dismiss(this, "LiveProfileDialog")
            return
        }
        // A missing or empty body yields null. A body without a message object throws inside
        // runCatching and also ends as null.
        val message = runCatching {
            event.error?.body()?.takeIf { it.isNotEmpty() }?.let {
                JSONObject(it).optJSONObject("message").optString("ja")
            }
        }.getOrNull()
        if (!message.isNullOrEmpty()) {
            showErrorToast(message)
        } else {
            val ordinal = event.reason.ordinal
            if (ordinal == 0) {
                showErrorToast(2131954273)
                showErrorToast(2131953286)
            } else if (ordinal != 2) {
                showErrorToast(2131953286)
            } else {
                showErrorToast(2131953286)
            }
        }
    }

    override fun onWindowFocusChanged(z: Boolean) {
        super.onWindowFocusChanged(z)
        // Re-anchors the content area because the orientation may have changed while the window
        // lacked focus.
        updateLayoutConstraints()
    }

    companion object {
        // Posts the gift box update while a box resource is set but the view is still hidden.
        @JvmStatic
        fun showGiftBoxIfHidden(activity: MirroringBroadcastActivity) {
            if (activity.binding.giftBoxView.boxResource != null && activity.binding.giftBoxView.visibility == View.GONE) {
                activity.runOnUiThread(MirroringActivityRunnable(0, activity))
            }
        }
    }
}
