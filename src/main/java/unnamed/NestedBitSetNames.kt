package unnamed

import android.os.Handler
import android.os.SystemClock
import androidx.compose.ui.geometry.Offset
import androidx.media3.extractor.ForwardingSeekMap
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.SeekPoint
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Names NestedBitSet needs. GUESS: none is in a file of the tree; each is written from the lines that use it.
 * The partial-cache movie player's (CachePlayerSession and what it holds) come from its event callback; the
 * parts of the left-out CallbackDispatcher, LruBucket and DispatchTask (kinds 5 and 6) it needs are written
 * apart as what they do for the player (PlayerEventDispatcher, PlaybackProgress, PlayingNotice/StalledNotice).
 */

/** Packed compose Offset arithmetic (the shrunk ib9 holds an Offset's packed value; Java can't call Offset's own). */
class ib9(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun g(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

        @JvmStatic
        fun h(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

        @JvmStatic
        fun d(a: Long): Float = Offset(a).getDistance()

        @JvmStatic
        fun i(factor: Float, a: Long): Long = (Offset(a) * factor).packedValue

        @JvmStatic
        fun b(divisor: Float, a: Long): Long = (Offset(a) / divisor).packedValue
    }
}

/** The seek map of an input read from [outer]'s start offset: each seek point's byte position moves by that offset. */
class StartOffsetSeekMap(private val outer: NestedBitSet, private val seekMap: SeekMap, forwarded: SeekMap) :
    ForwardingSeekMap(forwarded) {
    override fun getSeekPoints(timeUs: Long): SeekMap.SeekPoints {
        val points = seekMap.getSeekPoints(timeUs)
        return SeekMap.SeekPoints(
            SeekPoint(points.first.timeUs, points.first.position + outer.bits),
            SeekPoint(points.second.timeUs, points.second.position + outer.bits),
        )
    }
}

/** The error for an element of a type the shrinker removed (nothing can hold one, so its cast fails). */
object IteratorErrors {
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): RuntimeException = ClassCastException("unexpected element ${iterator.next()}")
}

/** A track of the player: whether it plays, whether it has frames ready, and its pending and queued samples. */
class PlayerTrackState(@JvmField var enabled: Boolean) {
    @JvmField var ready = false
    @JvmField val pending = ArrayDeque<Any?>()
    @JvmField val queued = ArrayDeque<Any?>()
}

/** The player's event of a played position with its track's samples. */
class PlaybackInfo(@JvmField var position: Long, @JvmField val queues: PlayerTrackState) : ChangeEvent

/** The movie ad's item: how long (ms) a stall may last before playback fails (null: no limit). */
class MovieAdItem(@JvmField val stallTimeout: Long?)

/** Hears the partial-cache player's playback running, stalling and failing. */
interface CachePlayerListener {
    fun onPlaying()
    fun onStalled()
    fun onError(error: ErrorPayload)
}

/** Hands the player's events to its subscribers on [handler]'s thread. */
class PlayerEventDispatcher(@JvmField val handler: Handler) {
    @JvmField val subscribers = CopyOnWriteArrayList<CachePlayerListener>()
}

/** Tells the dispatcher's subscribers that playback runs (DispatchTask kind 5's job for the player). */
class PlayingNotice(private val dispatcher: PlayerEventDispatcher) : Runnable {
    override fun run() = dispatcher.subscribers.forEach { it.onPlaying() }
}

/** Tells the dispatcher's subscribers that playback stalls (DispatchTask kind 6's job for the player). */
class StalledNotice(private val dispatcher: PlayerEventDispatcher) : Runnable {
    override fun run() = dispatcher.subscribers.forEach { it.onStalled() }
}

/** The position the player last reported (LruBucket.update's job for the player): [state] 1 until one arrives, then 2. */
class PlaybackProgress {
    @JvmField var state = 1
    @JvmField var position = 0L

    fun update(info: PlaybackInfo) {
        position = info.position
        state = 2
    }
}

/** The last played position of any partial-cache player. */
object PositionTracker {
    @Volatile
    @JvmStatic
    var lastPosition = 0L

    @JvmStatic
    fun record(info: PlaybackInfo) {
        lastPosition = info.position
    }
}

/** When playback last moved; reset on every event that reports progress. */
class StallWatcher {
    @Volatile
    @JvmField
    var lastProgressAt = 0L

    fun reset() {
        lastProgressAt = SystemClock.uptimeMillis()
    }
}

/** Wakes the frame decoder (posts its decode step on its thread) when a queue runs low. */
class FrameDecoderSignal(private val handler: Handler, private val decodeMore: Runnable) {
    fun signal() {
        handler.removeCallbacks(decodeMore)
        handler.post(decodeMore)
    }
}

/** The decoded frames waiting per track; [mode] 2 while the decoder fills them. */
class FrameQueues(@JvmField val owner: FrameDecoderSignal) {
    @JvmField var mode = 0
    @JvmField val primaryLock = Any()
    @JvmField val primaryQueue = ArrayDeque<Any?>()
    @JvmField val secondaryLock = Any()
    @JvmField val secondaryQueue = ArrayDeque<Any?>()
}

/** The player's renderer and its frame queues. */
class FrameRenderer(@JvmField val queues: FrameQueues)

/**
 * A partial-cache movie player's session: [state] 9 while it waits for its tracks, 10 playing, 11 stalled. A stall
 * arms [stallToken] and [stallDeadline] (the item's stall timeout); a stall past it fails the session.
 */
class CachePlayerSession(
    @JvmField val startOffset: Long,
    @JvmField val primaryState: PlayerTrackState,
    @JvmField val secondaryState: PlayerTrackState,
    @JvmField val renderer: FrameRenderer,
    @JvmField val item: MovieAdItem?,
    @JvmField val mainHandler: Handler,
    @JvmField val timeoutHandler: Handler,
    @JvmField val dispatcher: PlayerEventDispatcher,
) {
    @JvmField var state = 9
    @JvmField val watcher = StallWatcher()
    @JvmField val bucket = PlaybackProgress()
    @JvmField var stallToken: Any? = null
    @JvmField var stallDeadline = 0L
    @JvmField var listener: CachePlayerListener? = null

    /** Ends the stall watch (its checks are tagged with the token). */
    fun clearStallWatch() {
        stallToken?.let { timeoutHandler.removeCallbacksAndMessages(it) }
        stallToken = null
    }

    /** Stops the stall watch and reports [error] to the listener on the main thread. */
    fun fail(error: ErrorPayload) {
        clearStallWatch()
        mainHandler.post { listener?.onError(error) }
    }
}

/** The session's tasks: 0 playback runs again (the stall watch ends), 1 it stalls, any other the stall check. */
class PlayerTask(private val session: CachePlayerSession, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                session.clearStallWatch()
                session.listener?.onPlaying()
            }
            1 -> session.listener?.onStalled()
            else -> {
                // A cleared watch (no token) stops the checks; past the deadline the session fails once.
                val token = session.stallToken ?: return
                if (SystemClock.uptimeMillis() > session.stallDeadline) {
                    session.fail(ErrorPayload(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT, null, null, null))
                } else {
                    session.timeoutHandler.postAtTime(PlayerTask(session, 4), token, SystemClock.uptimeMillis() + 500)
                }
            }
        }
    }
}
