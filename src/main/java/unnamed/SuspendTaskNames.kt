package unnamed

import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.CoroutineContext
import tv.quasalia.service.data.User

/*
 * Names SuspendTaskLambda's suspend bodies use: the frame waits (Compose's MonotonicFrameClock), the drag of a
 * scrollable node, the anchored popup's position poll, and the live broadcast view model's event flows.
 */

/** The merged (Any?) -> Any? class whose kind 14 is the frame wait's no-op callback. */
typealias FrameCallback = PollingTask

/** Compose's InfiniteAnimationPolicy: its Key is looked up in the coroutine context. */
object AnimationPolicy {
    @JvmField val Key: kotlin.coroutines.CoroutineContext.Key<InfiniteAnimationPolicy> = InfiniteAnimationPolicy.Key
}

/** Compose's Orientation: the axis a scrollable node scrolls along. */
typealias ScrollAxis = Orientation

object FrameClocks {
    /** The MonotonicFrameClock of [context] (Compose's coroutineContext.monotonicFrameClock). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

/** Waits for the next frame and runs [onFrame] with its time (MonotonicFrameClock.withFrameNanos). */
suspend fun <R> MonotonicFrameClock.awaitFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

/** A frame callback over [inner]: kind 1 hands on the frame time in milliseconds (withFrameMillis), else in nanoseconds. */
class FrameCallbackWrapper(private val kind: Int, private val inner: (Any?) -> Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? =
        inner(if (kind == 1) frameTimeNanos / 1_000_000L else frameTimeNanos)
}

/** The frame callback of a loop that only waits for frames: it does nothing with the time. */
object FrameTicker : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}

object FrameErrors {
    /** A frame loop was asked to run under an InfiniteAnimationPolicy, which it does not take part in. */
    @JvmStatic
    fun policyUnsupported(): Nothing =
        throw UnsupportedOperationException("a frame loop under an InfiniteAnimationPolicy is not supported")
}

/** A popup that follows its anchor view on screen (its position is polled once a frame). */
interface AnchoredPopupView {
    /** The anchor's last location on screen; getLocationOnScreen writes into it. */
    val lastLocation: IntArray
    val anchorView: View
    val isAttachedToWindow: Boolean

    /** Moves the popup to the anchor's current location. */
    fun updatePosition()
}

/** One drag step: the packed Offset of the pointer's move. */
class DragDelta(@JvmField val value: Long)

/** Offset arithmetic on packed values. */
object OffsetMath {
    @JvmStatic
    fun times(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue

    @JvmStatic
    fun x(offset: Long): Float = Offset(offset).x

    @JvmStatic
    fun y(offset: Long): Float = Offset(offset).y
}

/** A node that scrolls along [axis] by drag deltas. */
interface ScrollableNode {
    val axis: ScrollAxis

    /** Whether a drag moves the content the opposite way (reverseDirection). */
    fun isReversed(): Boolean

    /** Scrolls by [amount] pixels along the axis. */
    suspend fun scrollBy(amount: Float)

    companion object {
        @JvmStatic
        suspend fun scrollBy(node: ScrollableNode, amount: Float) = node.scrollBy(amount)
    }
}

object SessionLog {
    /** Logs a session restore message with the session's other messages (RoomInfo.log, SessionManager2's). */
    @JvmStatic
    fun log(message: String) {
        RoomInfo.log(message)
    }
}

/** The broadcast's special gift events (the view model's special gift channel). */
val LiveBroadcastViewModel.specialGiftEvents: CommentChannel get() = specialGiftChannel

/** The live battle events (the view model's battle channel). */
val LiveBroadcastViewModel.liveBattleEvents: CommentChannel get() = battleChannel

/** The broadcaster signed in for this broadcast. */
val LiveBroadcastViewModel.currentUser: User? get() = user

/** The account screen's store lazy (SuspendTaskLambda kind 3 finishes the screen after its work). */
val tv.quasalia.android.AccountActivity.accountStore: LazyValue<*> get() = lazyValue

/** The account screen's session requests (SuspendTaskLambda kind 4 renews a linked service's web session). */
val tv.quasalia.android.AccountActivity.sessionRepository: ApiServiceHolder get() = apiServiceHolder

/** Where background reads run (kind 2 reads a raw resource): kotlinx's IO dispatcher. */
@JvmField
val BackgroundDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

/** Compose's MutatePriority (kind 15 acquires with PreventUserInput). */
typealias OsType = androidx.compose.foundation.MutatePriority
