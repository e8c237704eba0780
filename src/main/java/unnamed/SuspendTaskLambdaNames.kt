package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.FormBody
import tv.quasalia.service.data.LiveCategory
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.SuperComment
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility

/*
 * SuspendTaskLambda's names in no file of the tree (its kinds 0-28 and the default), each with only
 * the members its kind calls.
 */

/** Kinds 0 and 1: an interaction (focus, press) goes out on compose's interaction source. */
typealias StateCollector = InteractionSource
typealias StateCollectorImpl = MutableInteractionSource
typealias ResponseValidator = Interaction
typealias ResponseUpdate = Interaction

suspend fun MutableInteractionSource.collectAndForward(interaction: Interaction) = emit(interaction)

/** Kind 2: the continuation waiting for a raw resource's content. */
interface ContinuationHolder {
    val continuation: Continuation<*>
}

/** Kind 2's result: the raw resource's bytes. */
class MediaResult(@JvmField val bytes: ByteArray)

/** Kind 2's read of a raw resource (ResumableTask kind 0, written apart): its bytes, off the main thread. */
class RawResourceRead(private val source: MediaSource) {
    fun run(): MediaResult =
        source.context.resources.openRawResource(source.resourceId).use { MediaResult(it.readBytes()) }
}

/** What kind 2 reads: a raw resource of the app. */
typealias MediaSource = RawResourceRef

/** Kind 6: a holder of a shared event flow; null while it has none. */
interface EventFeed : EventSource {
    fun events(): SharedEventFlow?
}

fun EventSource.events(): SharedEventFlow? = (this as EventFeed).events()

/** Kind 6's receiver of each event. */
fun interface EventTarget {
    suspend fun onEvent(event: Any?)
}

interface SharedEventFlow : SharedFlow<Any?> {
    companion object {
        /** Collects [flow] into [collector]: a shared flow's collection ends only by cancellation. */
        suspend fun collectEvents(flow: SharedEventFlow, collector: FlowCollector<Any?>): Nothing = flow.collect(collector)
    }
}

/** Hands each collected event to [target]. */
class EventCollector(private val target: EventTarget, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target.onEvent(value)
}

/** Kind 7: the producer whose session is held while it runs. */
typealias EventProducer = ProducerScope<Any?>

interface SessionOwner {
    val session: HeldSession
}

/** A session one producer holds at a time: [lock] is taken while it is held and [current] names the hold. */
class HeldSession {
    @JvmField val lock = Semaphore(1)
    @JvmField val current = AtomicReference<SessionHandle?>()
}

/** One hold of [session]. */
class SessionHandle(@JvmField val session: HeldSession, @JvmField val lock: Semaphore)

/** Undoes kind 7's hold when its producer is cancelled: the hold is cleared and the lock released. */
class ReleaseHandler(private val producer: EventProducer, private val owner: SessionOwner, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val session = owner.session
        if (session.current.getAndSet(null) != null) session.lock.release()
        producer.channel.close(cause)
    }
}

/** Kind 14: a category tab row: its categories and the chosen one's id. */
interface CategorySelection {
    val items: List<LiveCategory>
    val selectedId: Int
}

typealias CategoryItem = LiveCategory

object CategoryScroll {
    /** Scrolls the tab row's list to the chosen category. */
    suspend fun scrollToIndex(state: LazyListState, index: Int) = state.scrollToItem(index)
}

/** Kind 15: the composition that holds input while it is active. */
interface CompositionHost {
    fun isActive(): Boolean
}

/** Kind 15: a hold on input taken with a priority and released later. */
interface PriorityHold {
    suspend fun acquire(priority: MutatePriority)
    fun isAcquired(): Boolean
    fun release()
}

/** Kind 16: a block run with its dispatcher in the caller's context, then its completion. */
interface ScopedTask {
    val dispatcher: Any?
    val block: Any?
    val onComplete: Any?
}

typealias ContextDispatcher = CoroutineContext

/** The context kind 16's block runs in: the task's dispatcher over the caller's context. */
class ScopedEnvironment(@JvmField val dispatcher: ContextDispatcher, callerContext: CoroutineContext) {
    @JvmField val context: CoroutineContext = callerContext + dispatcher
}

typealias ScopedBlock = (ScopedEnvironment) -> Any?

/** Kinds 17 and 18: a flow collected into a collector. */
object FlowRuns {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(flow: Any?, collector: Any?) = (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>)
}

/** Kind 17: the stream settings a collector applies. */
interface StreamSettings {
    fun apply(value: Any?)
}

class SettingsCollector(private val settings: StreamSettings, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = settings.apply(value)
}

/** Kind 19: the holder of the running hide job. */
interface ObjectHolder {
    var value: Any?
}

/** Kind 19: the broadcast's toast flag, cleared when its time is over. */
fun interface FlagSetter {
    fun set(value: Boolean)
}

fun LiveBroadcastActivity2.overlayVisibility(): FlagSetter = FlagSetter { isToastShowing = it }

val LiveBroadcastActivity2.isClosed: Boolean get() = isFinishing

fun LiveBroadcastActivity2.showOverlay() = showOnceOnUi()

/** Kind 20: the collab chat's events (the view model's event flow). */
@Suppress("UNCHECKED_CAST")
val CollabViewModel.collabEvents: Flow<Any?> get() = eventFlow as Flow<Any?>

/** Kind 20: a collab event shown on the broadcast: its message as the activity's toast. */
class ActivityEventCollector(private val activity: LiveBroadcastActivity2, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is String) activity.showMessageOnce(value)
    }
}

/** Kind 21: the viewer events the broadcast's user model sends. */
interface UserEventSource {
    val userEvents: Flow<Any?>
}

val LiveUserViewModel.userEvents: Flow<Any?> get() = (this as UserEventSource).userEvents

/** Kind 21: a viewer event's message shown on the broadcast, as kind 20's collab events are. */
typealias ActivityStateCollector = ActivityEventCollector

/** Kind 22: whether the overlay is shown. */
interface OverlayState {
    val isVisible: Boolean
}

/** Kind 23: the finished live's archive requests. */
class ArchiveRepository {
    /** Saves the archive's visibility (POST /v5/live/archive/{id}/update); the failure, if any. */
    suspend fun updateVisibility(sessionId: Long, visibility: LiveArchiveVisibility): Result<Unit> {
        val form = FormBody.Builder().add("visibility", visibility.value.toString()).build()
        val failure = post(PathFormat.join(sessionId, "/v5/live/archive/", "/update"), form)
        if (failure != null) logError(failure, "Failed to update the archive visibility (sessionId: $sessionId)")
        return if (failure == null) Result.success(Unit) else Result.failure(failure)
    }
}

val BroadcastFinishedViewModel.archiveRepository: ArchiveRepository get() = ArchiveRepository()

/** The finished live: its session id. */
class FinishedBroadcast(@JvmField val id: Long)

val BroadcastFinishedViewModel.broadcast: FinishedBroadcast get() = FinishedBroadcast(sessionId)

val BroadcastFinishedViewModel.uiState: kotlinx.coroutines.flow.StateFlow<Any?> get() = stateFlow

val BroadcastFinishedViewModel.uiEvents: kotlinx.coroutines.channels.Channel<Any> get() = eventChannel

typealias FinishedUiState = BroadcastFinishedUiState

val BroadcastFinishedUiState.archiveVisibility: LiveArchiveVisibility get() = summary.archiveVisibility

/** The finish screen's event when the archive's visibility could not be saved. */
object VisibilityUpdateFailed

/** Kind 25: the badge's web content URLs (the view model's badge channel). */
val LiveBroadcastViewModel.webContentUrlEvents: CommentChannel get() = badgeChannel

/** Kinds 27 and 28: the broadcast's comments and super comments go to the comment and gift channels. */
class BroadcastCommentQueue(private val viewModel: LiveBroadcastViewModel) {
    suspend fun addComment(comment: LiveComment) = viewModel.commentChannel.emit(comment)
    suspend fun addSuperComment(comment: SuperComment) = viewModel.giftChannel.emit(comment)
}

val LiveBroadcastViewModel.commentQueue: BroadcastCommentQueue get() = BroadcastCommentQueue(this)

/** The default kind: each new value of a source goes to the producer once. */
typealias ValueEmitter = ProducerScope<Any?>

interface ReactiveSource {
    val values: Flow<Any?>
}

typealias ValueFlow = Flow<Any?>

/** Sends each indexed value past [lastIndex] to [emitter]. */
class FlowAdapterWrapper(private val lastIndex: IntHolder, private val emitter: ValueEmitter) : FlowCollector<IndexedValue<Any?>> {
    override suspend fun emit(value: IndexedValue<Any?>) {
        if (value.index > lastIndex.value) {
            lastIndex.value = value.index
            emitter.send(value.value)
        }
    }
}

/** Posts the form; null when the server answered OK, else the failure. */
private suspend fun post(url: okhttp3.HttpUrl, form: FormBody): Throwable? =
    kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        ApiClient2(AppContextHolder.getApp()).post(url, form, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) = continuation.resumeWith(Result.success(null))
            override fun onError(error: ApiError?) =
                continuation.resumeWith(Result.success(error ?: IllegalStateException("POST $url failed")))
        })
    }
