package unnamed

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/*
 * The press handling of a clickable node as EventCoroutine's kinds 0, 1 and its default run it (Compose foundation's
 * own press interactions): names in no file of the tree.
 */

/** A clickable node as the press blocks read it: whether its press waits for the tap delay (inside a scrolling parent), and its open press. */
interface PressIndicationNode {
    fun shouldDelayPress(): Boolean

    var currentPress: PressInteraction.Press?
}

/** How long a press waits before it shows, so a scroll can still take the gesture (Android's tap timeout). */
object PressTimings {
    @JvmStatic
    val tapDelay: Long
        get() = ViewConfiguration.getTapTimeout().toLong()
}

typealias PressStart = PressInteraction.Press

typealias PressEnd = PressInteraction.Release

typealias PressCancel = PressInteraction.Cancel

/** A press at a position given in Offset's packed form (x in the high 32 bits, y in the low ones, as floats). */
fun PressStart(packedPosition: Long): PressInteraction.Press =
    PressInteraction.Press(Offset(Float.fromBits((packedPosition ushr 32).toInt()), Float.fromBits(packedPosition.toInt())))

typealias PressEventSource = MutableInteractionSource

typealias PressEventSourceImpl = MutableInteractionSource

/** The delayed press's job: a tap that ends before the delay cancels it and waits for it to stop. */
typealias PendingPress = Job

suspend fun Job.awaitCompletion() = cancelAndJoin()

/** The node's open press, kept across the press blocks. */
typealias PressHolder<T> = MutableState<T>
