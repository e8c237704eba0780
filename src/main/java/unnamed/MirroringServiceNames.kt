package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.view.View
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.media.broadcast.MirroringBroadcaster
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.LiveComment
import tv.quasalia.util.MissionProgressMessageTimer

// Names MirroringBroadcastService uses that no file of the tree holds. The R8-merged holder kinds
// here have their bodies in no file: each is the plainest working form of what the service needs
// (GUESS where a comment says so).

/** The service's `ObservableValue()` slots (ObservableValue is the abstract LiveData): a MutableLiveData of any value. */
open class ServiceLiveData : MutableLiveData<Any?>()

/** The local broadcast manager the service registers its "is active" receiver on. */
typealias EventManager = LocalBroadcastManager

fun EventManager.removeListener(receiver: BroadcastReceiver) = unregisterReceiver(receiver)

/** The service's lazy values: 0 event manager, 1 notification manager, 2 broadcaster (with the service's callbacks), 3 scope holder. */
class ServiceInitializer<T>(private val service: MirroringBroadcastService, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> LocalBroadcastManager.getInstance(service)
        1 -> service.getSystemService(NotificationManager::class.java)
        2 -> MirroringBroadcaster(service).also {
            it.liveStateCallbackWeakReference = WeakReference(service.serviceCallback)
            it.webSocketCallbackWeakReference = WeakReference(service.callbackHandler)
        }
        else -> ScopeHolder(service)
    } as T
}

/** Kind 12: the mirroring broadcast comment channel's id. */
class ChannelIdSupplier(private val kind: Int) : () -> String {
    override fun invoke(): String = NotificationChannels.MirroringBroadcastComment.ID
}

/**
 * The L1 gifts the live receives, added up per user while a job runs (MirroringCallbackAdapter starts it);
 * the service cancels the job when it ends.
 */
class GiftAggregator(@JvmField val service: MirroringBroadcastService) {
    @JvmField
    var job: Job? = null

    @JvmField
    val giftsByUser = LinkedHashMap<Long, AggregatedGift>()
}

typealias ScopeHolder = GiftAggregator

/** One user's gifts: the first gift and how many came. */
class AggregatedGift(@JvmField val userName: String, @JvmField val gift: tv.quasalia.service.data.L1Gift) {
    @JvmField
    var count: Int = gift.count
}

/**
 * Kind 24 (GUESS: its body is in no file of the tree): after a short wait for more gifts, one notification
 * per user with the count of gifts added up, then the map starts again.
 */
class SuspendSwitchLambda(private val aggregator: GiftAggregator, continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(GIFT_AGGREGATION_MILLIS)
        val gifts = synchronized(aggregator.giftsByUser) {
            aggregator.giftsByUser.values.toList().also { aggregator.giftsByUser.clear() }
        }
        for (entry in gifts) {
            aggregator.service.showNotification(entry.userName, entry.gift.logName + " x" + entry.count, null)
        }
    }

    companion object {
        const val GIFT_AGGREGATION_MILLIS = 3000L
    }
}

object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        ViewUtils2.launch(scope, context, start, block, mask)
}

object ScopeFactory {
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object DispatcherHolder {
    @JvmField
    val dispatcher: CoroutineContext = Dispatchers.Main
}

typealias NotificationMap = LinkedHashMap<Int, Notification>

/** The comment notifications the service has shown, by id (cleared when it ends). */
class NotificationCache(kind: Byte, capacity: Int) {
    @JvmField
    val entries: Any = NotificationMap()

    @JvmField
    var startWatching: CacheListener? = null
}

/** Kind 7: the service's watcher on its notification cache (GUESS: nothing in the tree calls it). */
class CacheListener(@JvmField val service: MirroringBroadcastService, @JvmField val kind: Int)

/** The binder MirroringBroadcastActivity gets: it hands on the running service. */
class MirroringBinder : Binder() {
    @JvmField
    var service: MirroringBroadcastService? = null
}

/** A comment event the service handles in order (MirroringBroadcastService$CommentEvent). */
interface CommentEvent

class NewCommentEvent(@JvmField val comment: LiveComment) : CommentEvent

/** Kind 19: each queued event as is (GUESS); kind 20: the option text as is (GUESS). */
class SimpleFunction<T, R>(private val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = value as R
}

/** Kind 20: runs the comment dispatcher's drain on the service's main handler. */
class ServiceAction(private val service: MirroringBroadcastService, private val kind: Int) : (Runnable) -> Unit {
    override fun invoke(task: Runnable) {
        service.mainHandler.post(task)
    }
}

/** Kind 11: the reference to the service's dispatchCommentEvent. */
class ServiceMethodReference(
    arity: Int, private val service: MirroringBroadcastService, owner: Class<*>, name: String, signature: String, flags: Int,
    private val kind: Int,
) : (CommentEvent) -> Unit {
    override fun invoke(event: CommentEvent) = service.dispatchCommentEvent(event)
}

class RemoveCommentEvent(@JvmField val messageId: String) : CommentEvent

class RemoveUserCommentsEvent(@JvmField val userId: Long) : CommentEvent

/** A new comment goes to the end of the service's list, a removal takes comments out; observers get the list. */
fun MirroringBroadcastService.dispatchCommentEvent(event: CommentEvent) {
    when (event) {
        is NewCommentEvent -> commentList.add(event.comment)
        is RemoveCommentEvent -> commentList.removeAll { it.messageId == event.messageId }
        is RemoveUserCommentsEvent -> commentList.removeAll { it.userId == event.userId }
    }
    _commentsLiveData.value = commentList.toList()
}


/**
 * MultiLambdaDispatcher kind 0 (cut at MirroringCallbackAdapter's line): a mission with another index than the
 * one held queues its progress comment, and a notification too while the app is not in the foreground.
 */
fun onMissionUpdated(service: MirroringBroadcastService, held: Any, current: tv.quasalia.service.data.mission.UserCurrentMission) {
    if ((held as tv.quasalia.service.data.mission.Mission).index != current.index) {
        service.enqueueComment(LiveComment.fromMissionProgress(current))
        if (service.stateHolder.state.value != AppLifecycleState.FOREGROUND) {
            service.showMissionNotification(current)
        }
    }
}

/** Kind 0: the RTMP connection failed while the app is not in the foreground: the live ends (GUESS). Kind 1: the screen capture stopped before the broadcast started: the service stops (GUESS). */
class MirroringServiceRunnable(private val service: MirroringBroadcastService, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) service.broadcaster.endLive() else service.stopSelf()
    }
}

/** Kind 21: the mission's comment goes into the comment list. */
class TargetStringRunnable(private val service: MirroringBroadcastService, private val text: String, private val kind: Int) : Runnable {
    override fun run() = service.enqueueComment(LiveComment.fromSystemAlertLowMessage(text))
}

/** Kind 24: the mission's progress goes into the comment list. */
class TargetValueRunnable(
    private val service: MirroringBroadcastService,
    private val mission: tv.quasalia.service.data.mission.Mission,
    private val kind: Int,
) : Runnable {
    override fun run() = service.enqueueComment(LiveComment.fromMissionProgress(mission))
}

/** ContentChangeObserver's mode-2 target: told of each change (its owners are not in the build). */
fun interface Suspendable {
    fun send(value: Any?)
}

/** ContentChangeObserver's mode-0 target: a cursor that is requeried on changes (its owners are not in the build). */
open class SuggestionsAdapterHelper {
    @JvmField
    var autoRequery = false

    @JvmField
    var cursor: android.database.Cursor? = null

    @JvmField
    var dataValid = false
}

/** Hands the comment events on in order, one at a time, through the poster, until it is closed. */
class CommentDispatcher(
    private val transform: (CommentEvent) -> CommentEvent,
    private val poster: (Runnable) -> Unit,
    private val handler: (CommentEvent) -> Unit,
) {
    @JvmField
    val queue = ArrayDeque<CommentEvent>()

    @JvmField
    var isClosed = false

    @JvmField
    var isDispatching = false

    fun dispatch(event: CommentEvent) {
        synchronized(queue) {
            if (isClosed) return
            queue.addLast(transform(event))
            if (isDispatching) return
            isDispatching = true
        }
        poster(Runnable { drain() })
    }

    private fun drain() {
        while (true) {
            val next = synchronized(queue) {
                queue.removeFirstOrNull() ?: run { isDispatching = false; null }
            } ?: return
            handler(next)
        }
    }
}

/** Whether the app is in the foreground (the overlay shows while it is not). */
class ActivityCallbackRegistrar : DefaultLifecycleObserver {
    @JvmField
    val state = MutableLiveData<AppLifecycleState>()

    @JvmField
    val observerTarget: androidx.lifecycle.LiveData<AppLifecycleState> = state

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        state.value = AppLifecycleState.FOREGROUND
    }

    override fun onStop(owner: LifecycleOwner) {
        state.value = AppLifecycleState.BACKGROUND
    }
}

/** Kind 0: the receiver that answers MirroringBroadcastService.isRunning's local broadcast while the service runs. */
class ServiceEventListener(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}

/** The service's state slot (kind 0; GUESS: nothing reads it). */
class ServiceState(@JvmField val kind: Int)

/** Kind 18: the mission progress message is due: the current mission goes to the service's progress message slot (GUESS). */
class TimerCallback(private val service: MirroringBroadcastService, private val kind: Int) : MissionProgressMessageTimer.Listener {
    override fun onMessage() {
        service._missionProgressLiveData.postValue(service._missionLiveData.value)
    }
}

/** The service's device watcher (GUESS: nothing in the tree calls it). */
class MirroringDeviceObserver(@JvmField val service: MirroringBroadcastService)

/** The overlay's listener slot (GUESS: nothing in the tree calls it). */
class OverlayListener(@JvmField val service: MirroringBroadcastService)

object DispatcherPool {
    @JvmField
    val IO: CoroutineContext = Dispatchers.IO
}

fun CoroutineScope.launchTask(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)

/** Kind 25 (GUESS): the service's first volume sync: its content observer's change, read once at start. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ServiceSuspendBlock(service: MirroringBroadcastService, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    service.contentObserver.onChange(false, null)
}

object ViewCompatHelper {
    /** Drops (null) or sets the view's window insets listener. */
    @JvmStatic
    fun setViewListener(view: View, listener: androidx.core.view.OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** Whether the app may post notifications. */
class NotificationHelper(context: Context) {
    @JvmField
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}

/** A comment notification of the mirroring broadcast, in the form the service fills it. */
class MirroringCommentNotification(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setAutoCancel(true)

    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    var contentIntent: PendingIntent? = null

    fun setTitle(title: String?) = builder.setContentTitle(title)
    fun setText(text: String?) = builder.setContentText(text)
    fun setLargeIcon(icon: Bitmap?) = builder.setLargeIcon(icon)

    fun build(): Notification = builder.setPriority(priority).setContentIntent(contentIntent).build()
}

/** Creates the mirroring comment channel (once) and a notification on it. */
fun createMirroringCommentNotification(context: Context, channelId: String): MirroringCommentNotification {
    createMirroringCommentChannel(context, channelId)
    return MirroringCommentNotification(context, channelId)
}

/** Creates the mirroring comment channel (once). */
fun createMirroringCommentChannel(context: Context, channelId: String) {
    NotificationManagerCompat.from(context).createNotificationChannel(
        NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(context.getString(R.string.mirroring_comment_channel))
            .build()
    )
}

/** What the service's overlay shows from: the app (its context), whether the app is in the foreground, the broadcast state and the congestion flag. */
class MirroringOverlayHost(
    @JvmField val app: android.app.Application,
    @JvmField val appState: androidx.lifecycle.LiveData<AppLifecycleState>,
    @JvmField val broadcastState: androidx.lifecycle.LiveData<MirroringBroadcastState>,
    @JvmField val hasCongestion: kotlinx.coroutines.flow.StateFlow<Boolean>,
)

/** The overlay's own lifecycle, in the calls the service makes when it ends. */
class OverlayLifecycle(owner: LifecycleOwner) {
    @JvmField
    val registry = androidx.lifecycle.LifecycleRegistry(owner)

    /** The lifecycle may only change on the main thread. */
    fun assertMainThread(methodName: String) {
        check(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) { "Method $methodName must be called on the main thread" }
    }

    fun moveToState(state: androidx.lifecycle.Lifecycle.State) {
        registry.currentState = state
    }
}

/**
 * The service's form of the mirroring overlay (MirroringOverlayController.java is another version: its
 * constructor takes a CacheHolder and its views come from OverlayViewFactory kinds whose bodies are in no
 * file of the tree). It holds the three overlay windows' views, the window manager they go into and the
 * overlay's lifecycle, which the service takes down when it ends. Still to come: what the overlay shows
 * (its views stay empty and are not added to the window until that lands).
 */
class ServiceOverlayController(service: MirroringBroadcastService, @JvmField val host: MirroringOverlayHost) : LifecycleOwner {
    val mainView: View = android.widget.FrameLayout(service)
    val subView: View = android.widget.FrameLayout(service)
    val floatingView: View = android.widget.FrameLayout(service)
    val windowManager: android.view.WindowManager = service.getSystemService(android.view.WindowManager::class.java)!!
    val lifecycleTracker = OverlayLifecycle(this)
    var scope: OverlayListener? = null

    // Started as soon as it is made (as the other version's constructor does), so the service's end can destroy it.
    init { lifecycleTracker.moveToState(androidx.lifecycle.Lifecycle.State.STARTED) }

    override val lifecycle: androidx.lifecycle.Lifecycle get() = lifecycleTracker.registry
}
