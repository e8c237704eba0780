package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield
import tv.quasalia.service.data.broadcast.avatar.AvatarBackground
import tv.quasalia.service.data.installreferrer.InstallReferrerData

/*
 * Names BackgroundTaskLambda's kinds use (nothing creates it; the classes that own these blocks are
 * in no file of the tree): the avatar background picker's view model (kind 0), kotlinx-coroutines'
 * combine collector (kind 1), the group chat owner request's repository (kind 2), the install
 * referrer's repository (kind 3), a position scroll (kind 4) and frame-paced steps (kind 5).
 */

/** Kind 0: the avatar background picker's view model as the background load reads it. */
interface AvatarBackgroundViewModel {
    val events: SendChannel<Any>

    val uiState: MutableStateFlow<AvatarBackgroundUiState>

    val backgroundRepository: AvatarBackgroundRepository

    val settingsRepository: AvatarSettingsRepository
}

/** The picker's state: its selection. */
data class AvatarBackgroundUiState(val selection: BackgroundSelection)

/** The chosen background's index and the one being loaded (null when none is). */
data class BackgroundSelection(val selectedIndex: Int, val loadingIndex: Int?)

/** The backgrounds' images: one background's bitmap, or the failure. */
interface AvatarBackgroundRepository {
    suspend fun loadBitmap(background: AvatarBackground): Result<Bitmap>
}

/** The settings the picker saves its choice in. */
interface AvatarSettingsRepository {
    val preferences: AvatarSettings
}

interface AvatarSettings {
    var avatarBackgroundIndex: Int
}

/** The picker's event: the chosen background's bitmap is loaded. */
class BackgroundLoaded(val bitmap: Bitmap)

/** The picker's event: the chosen background failed to load. */
object BackgroundLoadFailed

/**
 * Kind 1: kotlinx-coroutines' combine collector of one flow (combineInternal): each value goes to the
 * channel with the flow's index, then the collector yields.
 */
class IndexedCollector(
    private val channel: SendChannel<Any?>,
    private val index: Int,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}

/** Kind 2: the group chat owner request's repository: its lock and its API client. */
interface GroupChatOwnerRepository {
    val mutex: Mutex

    val apiClient: ApiClient2
}

/** The owner request's answer, resumed as a Result (the raw answer: the repository has no adapter). */
@Suppress("UNCHECKED_CAST")
fun ContinuationCallback(continuation: CancellableContinuation<*>, repository: GroupChatOwnerRepository, kind: Int): ResultCallback6<Any?> =
    AdapterResponseCallback(continuation as CancellableContinuation<Any?>, repository, kind)

/** Kind 3: the install referrer's repository: its lock, Play's referrer service, its store and the pending referrer. */
interface InstallReferrerRepository {
    val mutex: Mutex

    val connector: ReferrerConnector

    val referrerStore: ReferrerStore

    var pendingReferrer: Any?

    /** The referrer already read, or null. */
    fun readCached(): InstallReferrerData?

    companion object {
        fun readCached(repository: InstallReferrerRepository): InstallReferrerData? = repository.readCached()
    }
}

/** Play's install referrer client. */
interface ReferrerConnector {
    val client: InstallReferrerClient
}

/** Where the referrer is stored: the preferences and the Gson that writes it. */
interface ReferrerStore {
    val preferences: ReferrerPreferences

    val gson: Gson
}

interface ReferrerPreferences {
    var installReferrerJson: String?
}

/**
 * The referrer service's connection listener (kind 8): on OK the install's referrer URL, otherwise
 * null, as InstallReferrerDataSource reads it.
 */
class ReferrerConnectionListener(
    private val connector: ReferrerConnector,
    private val continuation: Continuation<InstallReferrerData?>,
    private val kind: Int,
) : InstallReferrerStateListener {
    private var answered = false

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val data = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            runCatching { connector.client.installReferrer.installReferrer }.getOrNull()?.let { InstallReferrerData(it) }
        } else {
            null
        }
        answer(data)
    }

    override fun onInstallReferrerServiceDisconnected() = answer(null)

    private fun answer(data: InstallReferrerData?) {
        if (answered) return
        answered = true
        connector.client.endConnection()
        continuation.resume(data)
    }
}

/** Kind 4: compose-runtime's IntState (intValue). */
typealias IntValueHolder = androidx.compose.runtime.IntState

/** Kind 4: what scrolls to a position. */
interface PositionScroller {
    fun scrollTo(index: Int)

    companion object {
        fun scrollTo(scroller: PositionScroller, index: Int) = scroller.scrollTo(index)
    }
}

/** Kind 5: how many steps run a frame. */
enum class FrameMode { BATCHED }

/** Kind 5: the work run in steps. */
interface FrameTaskRunner {
    /** Runs up to [count] steps; true while work is left. */
    fun runSteps(count: Int): Boolean
}

/** One frame's run of [count] steps of [runner] (kind 0 at once, kind 1 in a frame): true while work is left. */
class FrameStep(private val runner: FrameTaskRunner, private val count: Int, private val kind: Int) : (Long) -> Boolean {
    override fun invoke(frameTimeNanos: Long): Boolean = runner.runSteps(count)
}

/** Runs a step now, without waiting for a frame. */
fun runImmediately(step: (Long) -> Boolean): Boolean = step(System.nanoTime())

/** The context's compose frame clock. */
fun frameClockOf(context: CoroutineContext): MonotonicFrameClock =
    checkNotNull(context[MonotonicFrameClock]) { "no MonotonicFrameClock in the context" }

/** Runs a step in the clock's next frame. */
suspend fun MonotonicFrameClock.awaitFrame(step: (Long) -> Boolean): Boolean = withFrameNanos(step)
