package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.MutableLiveData

/*
 * Names that ResultHandler's kinds read and that no file of the tree holds, written in their plainest working
 * form. Kinds 3, 5, 6, 7, 9, 10 and the default are made by no file of the tree but StreamLoadController (kind 3).
 */

/**
 * Kind 3's target: a stream loader that counts its loads (generation) and holds the status of the latest one.
 * Only the answer of the current generation may set Failure (StreamLoadController makes kind 3 with itself).
 */
interface LoadGenerationOwner {
    fun getGeneration(): Long
    fun getStatusLive(): MutableLiveData<LoadState4>
}

/** Kind 5's target: an offset that a layout position moves; onChanged is told after each move. */
class OffsetSink(@JvmField val onChanged: () -> Unit) {
    var offset: Long = 0L
}

/** Kind 5's argument: what has a position (a packed offset). */
interface AttemptOwner {
    val position: Any
}

/** An offset packed in one long (x in the high 32 bits, y in the low, each a float's bits). */
class PackedOffset(@JvmField val value: Long) {
    companion object {
        /** The sum of two packed offsets, packed. */
        @JvmStatic
        fun plus(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
    }
}

/** Kind 6's target: a live viewer whose ad bonus timer asks for the live's session again. */
interface AdBonusTimerOwner {
    val adBonusTimer: AdBonusTimer
}

/** An ad bonus timer: the callback that takes the live's session answer. */
class AdBonusTimer(@JvmField val callback: ResultCallback6<*>)

/** Kind 7's target: an animation started at startValue (a time in ms). */
class AnimationValue(@JvmField val startValue: Long)

/** Kind 9: fills the drawing area with [color] at the given alpha. */
fun drawFill(scope: DrawScope, color: Long, alpha: Float) {
    scope.drawRect(Color(color.toULong()), alpha = alpha)
}

/** Kind 10's target: a screen that shows a fanclub's info when asked. */
interface FanclubInfoObserver {
    fun observeFanclubInfo(fanclubId: Long, force: Boolean)
}

/** The default kind's target: the source of an event's users ranking (its API client). */
class StreamerRankSource(@JvmField val dataSource: ApiClient)

/** What ResultSource.resolve is asked for (nothing in the tree calls resolve). */
interface ResultRequest

/** What ResultSource.resolve answers: a result that may not be there yet. */
interface PendingResult
