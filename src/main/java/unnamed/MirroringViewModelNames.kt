package unnamed

import android.animation.Animator
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import java.util.TimerTask
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.R
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.LivePrepareData
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveWebContentBadgeInfo
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.observeWithDataClear
import tv.quasalia.widget.LiveStartCountdownView

// Names LiveRoomViewModel2 (the mirroring broadcast screen's view model) uses that no file of the tree
// holds, written from its callers in their plainest working form. Where LiveRoomViewModel2 names a
// left-out file of another version (MultiServiceConnection, MirroringEventHandler,
// StringResolver, CountdownAnimatorListener, MirroringStatusListener,
// CacheHolder), it imports the form here under that name.

/** The view model's constructor slots (FACTORY fills them; the view model reads none of their members). */
class RoomDataSource
class RoomSession
class Provider2
class MirroringRoomCache

/** Slots the view model only clears when it ends (nothing in the tree sets them). */
interface BroadcastEventListener

/** The bound mirroring service, as the view model holds it: the service's binder. */
typealias MirroringConnection = MirroringBinder

/** The request the activity result answers (= the activity's StreamState: SERVICE, STREAM). */
typealias MirroringRequest = StreamState

/** The host the view model calls back: the activity. */
interface HostCallback

class HostCallbackImpl(@JvmField val activity: MirroringBroadcastActivity) : HostCallback

/** The process state the view model tells the bound service (its stateHolder's slot). */
val ActivityCallbackRegistrar.processState: LiveData<AppLifecycleState> get() = state

/** LiveRoomViewModel2's API client (= ApiClient2); reset cancels every call of the shared client. */
class NetworkClient(context: Context) : ApiClient2(context) {
    companion object {
        @JvmStatic
        fun reset() = ApiClient2.cancelAll()
    }
}

/** Kind 16: the live web content badge of the broadcast drawer. GUESS: nothing in the tree stores one, so none is shown (an empty span). */
class BadgeInfoLoader(private val kind: Int) {
    fun loadBadgeInfo(): LiveWebContentBadgeInfo = LiveWebContentBadgeInfo("", "", 0L, 0L)
}

/**
 * The room state the view model keeps (LiveRoomState: the badge, when the mission was last updated, the host's
 * user id) in the view model's form: [mask] 2 leaves the mission update time at 0 (MirroringEventHandler kind 11
 * sets it as the room info comes).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LiveRoomState2(badgeInfo: LiveWebContentBadgeInfo, hostId: Long, mask: Int) = LiveRoomState(badgeInfo, 0L, hostId)

object ServiceUtils {
    /** Whether the mirroring broadcast service is broadcasting. */
    @JvmStatic
    fun isServiceRunning(context: Context): Boolean = MirroringBroadcastService.isRunning(context)
}

object StringHelpers {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value
}

/** An observer that hands each value to [function] (kind: the merged class's kind). */
class FunctionObserver(private val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}

/**
 * The view model's LiveData maps (GUESS where its bodies are in no file of the tree): 25, 26 whether
 * there is an error, 27, 29 the error as is, 28 whether a live room is reserved (one is set).
 * Kind 24 is FACTORY's initializer: the view model of the application in the extras.
 */
class MapFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> {
            val app = (value as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
            LiveRoomViewModel2(app, RoomDataSource(), MirroringRoomCache(), RoomSession(), Provider2())
        }
        25, 26, 28 -> value != null
        else -> value
    }
}

/** FACTORY's initializer in the form the view model hands it (MapFunction kind 24). */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> InitializerViewModelFactoryBuilder.addInitializer(clazz: KClass<T>, initializer: MapFunction) =
    addInitializer(clazz) { initializer(this) as T }

/** The error and background texts (kinds 6 to 9): the value as text (GUESS: their bodies are in no file of the tree). */
class MirroringStringResolver(private val context: Context, private val kind: Int) : (Any?) -> String {
    override fun invoke(value: Any?): String = value?.toString() ?: ""
}

/** Mediator updates: kinds 3, 4 the listener config's visibility; 0, 1 whether the room is ready (a count and no error); the two-argument form passes the error on. */
class MediatorUpdater(private val viewModel: LiveRoomViewModel2?, private val mediator: MediatorLiveData<*>, private val kind: Int) : (Any?) -> Unit {
    constructor(mediator: MediatorLiveData<Any?>, viewModel: LiveRoomViewModel2) : this(viewModel, mediator, -1)

    /** The month ranking model's mediators (SuperfanRankViewModel2, kinds 6 and 7): each follows its own source. */
    constructor(mediator: MediatorLiveData<*>, kind: Int) : this(null, mediator, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // LoadingViewModel's mediators (two-argument form): kind 2 whether a load runs, 3 whether it failed.
            2 -> (mediator as MediatorLiveData<Any?>).value = value == LoadState.LOADING
            3, 4 -> if (viewModel == null) (mediator as MediatorLiveData<Any?>).value = value == LoadState.ERROR
                else viewModel.updateListenerConfigVisible(mediator as MediatorLiveData<Boolean>)
            0, 1 -> (mediator as MediatorLiveData<Boolean>).value =
                (viewModel!!.listenersCount.value ?: -1) >= 0 && viewModel._liveErrorInfo.value == null
            // The ranking list shows once a load has succeeded (GUESS: nothing in the tree reads it).
            6 -> (mediator as MediatorLiveData<Any?>).value = value == tv.quasalia.service.data.fanrank.MonthRankingResultState.SUCCESS
            // The fan count as the label shows it, with grouping (GUESS: nothing in the tree reads it).
            7 -> (mediator as MediatorLiveData<Any?>).value = String.format("%,d", (value as Number?)?.toLong() ?: 0L)
            else -> (mediator as MediatorLiveData<Any?>).value = viewModel!!._liveErrorInfo.value
        }
    }
}

/** Kind 5: passes each value on to the mediator. */
class MediatorForwarder(private val mediator: MediatorLiveData<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        mediator.value = value
    }
}

/** Kind 1: the view model's second tick: the live room info is posted again so its elapsed time shows anew (GUESS). */
class TickTimerTask(private val viewModel: LiveRoomViewModel2, private val kind: Int) : TimerTask() {
    override fun run() {
        viewModel._currentLiveRoom.value?.let { viewModel._currentLiveRoom.postValue(it) }
    }
}

/** The view model's download job slot: whether it is on, and its loader. */
class ToggleCallback(@JvmField var enabled: Boolean, @JvmField val loader: SuspendLoader)

class SuspendLoader(@JvmField val viewModel: LiveRoomViewModel2)

/** Kind 8: the view model's profile is the signed-in user as the session stores it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun JoinLoader(viewModel: LiveRoomViewModel2, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    AuthTokenStore.load(viewModel.getApplication())?.let { viewModel._profile.postValue(it.user) }
}

/**
 * The view model's observers: 0 the screen's event (FinishLive ends the live of the bound service), 1 a
 * broadcast error shows its message dialog (the request codes the activity answers: 0 retry or end, 1
 * end; the dialogs as the other version's MirroringEventHandler kind 5 shows them), 2 the profile's name
 * is the comment list's own name. The view model's slots carry other values than MirroringEventHandler's
 * kinds 0 to 2 take (its kind 1 takes the streamer rank state, this version's slot the broadcast errors).
 */
class MirroringViewModelObserver(private val viewModel: LiveRoomViewModel2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val activity = (viewModel.mirroringCallback as HostCallbackImpl?)?.activity
        when (kind) {
            0 -> if (value == MirroringBroadcastEvent.FinishLive) {
                viewModel.mirroringConnection?.service?.broadcaster?.endLive()
            }
            1 -> if (value is BroadcastError && activity != null) showError(activity, value)
            2 -> activity?.binding?.commentView?.setMyName((value as tv.quasalia.service.data.User?)?.name)
        }
    }

    private fun showError(activity: MirroringBroadcastActivity, error: BroadcastError) {
        val user = viewModel.profile.value
        val withUser = Bundle().apply { putParcelable("disconnectionDialogUserData", user) }
        val dialog = when (error.type) {
            // A failed start is offered again only while the broadcast is still being prepared.
            BroadcastErrorType.CONNECTION_FAILED -> if (viewModel._broadcastState.value != MirroringBroadcastState.PREPARE || user == null) return else
                MessageDialog.newInstance(
                    0, activity.getString(R.string.dialog_title_alert), activity.getString(R.string.broadcast_prepare_error_remove_msg),
                    activity.getString(R.string.common_retry), activity.getString(R.string.common_cancel), false, withUser, false
                )
            BroadcastErrorType.SELECT_GAME_INVALIDATED -> MessageDialog.newInstance(
                1, activity.getString(R.string.broadcast_start_error_title), activity.getString(R.string.broadcast_start_error_msg),
                activity.getString(R.string.common_retry), "", false, Bundle(), false
            )
            BroadcastErrorType.DISCONNECT -> if (user == null) return else MessageDialog.newInstance(
                0, activity.getString(R.string.dialog_title_alert), error.msg, "", activity.getString(R.string.common_retry), false, withUser, false
            )
        }
        DialogUtils.show(activity, dialog, "MessageDialog")
    }
}

/**
 * The view model's connection to the mirroring service: it keeps the binder, follows the broadcaster's
 * state as the view model's broadcast state, hands the service the game title and hands the end answer
 * to the screen once it is started (the other version's MultiServiceConnection observed it into kind 6).
 */
class MirroringServiceConnection(private val viewModel: LiveRoomViewModel2, private val kind: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val mirroringBinder = binder as? MirroringBinder ?: return
        viewModel.mirroringConnection = mirroringBinder
        val service = mirroringBinder.service ?: return
        service.gameTitle = viewModel.gameTitle
        service.toastLiveData.observe(viewModel) { error ->
            if (error is BroadcastError) viewModel._liveErrorInfo.value = error
        }
        // The first commit's MultiServiceConnection hands the service's slots to MirroringEventHandler's kinds:
        // the broadcast's phase, the end answer, the room info, the event entered, the level, the mission, the
        // item set counts, L1 gifts, gift box levels and the viewers.
        handle(service.broadcaster.broadcastState, 3)
        handle(service.messageLiveData, 6, nonNull = false)
        handle(service.progressLiveData, 11)
        handle(service.broadcaster.eventData, 12)
        handle(service.broadcaster.level, 13)
        handle(service.eventLiveData, 14, nonNull = false)
        handleOnce(service.stateLiveData, 4)
        handleOnce(service.errorLiveData, 15)
        handleOnce(service.statusLiveData, 16)
        handle(service.pendingLiveData, 8)
    }

    private fun handle(source: LiveData<*>, kind: Int, nonNull: Boolean = true) {
        val handler = MirroringEventHandler(viewModel, kind)
        source.observe(viewModel) { if (it != null || !nonNull) handler.invoke(it) }
    }

    /** As observeWithDataClear: each value is handled once, then the slot is cleared. */
    private fun handleOnce(source: LiveData<*>, kind: Int) {
        val handler = MirroringEventHandler(viewModel, kind)
        viewModel.observeWithDataClear(source) { handler.invoke(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        viewModel.mirroringConnection = null
    }
}

/**
 * Kind 3 (ActionTask kind 3): after the countdown the portrait lock is released and the live starts on the bound
 * service with the screen capture the user allowed; the service enters the foreground first (a screen capture
 * needs a running foreground service), its ongoing notification on the comment channel, made before it is used.
 */
class ActivityResultAction(
    private val activity: MirroringBroadcastActivity,
    private val resultCode: Int,
    private val intent: Intent,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED: the screen turns with the device again.
        activity.requestedOrientation = -1
        val viewModel = activity.viewModel
        MirroringSession.resultCode = resultCode
        MirroringSession.data = intent
        val service = viewModel.mirroringConnection?.service ?: return
        createMirroringCommentChannel(service, service.notificationChannelId)
        service.startForeground(
            Int.MAX_VALUE,
            androidx.core.app.NotificationCompat.Builder(service, service.notificationChannelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setOngoing(true).setContentTitle("").setContentText("").build()
        )
        service.broadcaster.startLive(
            LivePrepareData(resultCode, intent, viewModel.liveTitle.value ?: "", viewModel.eventId, viewModel.gameTitle.gameTitleId)
        )
    }
}

/** Shows the count when the countdown starts, hides the view and runs [onFinished] when it ends. */
class CountdownEndListener(private val view: LiveStartCountdownView, private val onFinished: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = LiveStartCountdownView.showCount(view, 3)
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = android.view.View.GONE
        onFinished()
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}

// The activity's names for the view model's slots.
val LiveRoomViewModel2.isPortrait: MutableLiveData<Boolean> get() = _orientation
val LiveRoomViewModel2.connectionState: LiveData<MirroringBroadcastState> get() = _broadcastState
val LiveRoomViewModel2.liveTitle: MutableLiveData<String> get() = _mirroringName
var LiveRoomViewModel2.eventId: Long
    get() = roomId
    set(value) {
        roomId = value
    }
@Suppress("UNCHECKED_CAST")
val LiveRoomViewModel2.liveRoomInfo: LiveData<LiveRoomInfo?> get() = _currentLiveRoom as LiveData<LiveRoomInfo?>
val LiveRoomViewModel2.event: MutableLiveData<Any?> get() = _mirroringStatus
val LiveRoomViewModel2.streamStateListener: StreamStateListener? get() = mirroringStatusListener
val LiveRoomViewModel2.application: Application get() = getApplication()

/** Stops the bound service's stream and lets the service go. */
fun LiveRoomViewModel2.stopBroadcast() {
    mirroringConnection?.service?.broadcaster?.stopStream()
    unbindMirroringService()
}
