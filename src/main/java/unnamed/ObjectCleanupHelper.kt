package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Merged helper. Its Compose members: Modifier.background under the names that the compiled Java
 * layouts call. Colours come as the packed value that Java code holds for a Color; Java cannot
 * call the library's own background (its Color parameter mangles the name). An int mask marks
 * arguments left at their default (the rectangle shape).
 */
object ObjectCleanupHelper {
    /** The modifier with a background of [color] in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier =
        background(modifier, color, shape)

    /** The modifier with a background painted by [brush] in [shape]. */
    @JvmStatic
    fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic
    fun gradientBackground(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        backgroundBrush(modifier, brush, shape, mask)

    /**
     * kotlinx Channel(capacity, onBufferOverflow, onUndeliveredElement) as compiled code calls it:
     * mask bits 1, 2 and 4 leave the capacity (rendezvous), the overflow policy and the
     * undelivered-element hook at their defaults.
     */
    @JvmStatic
    fun createChannel(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, mask: Int): Channel<Any?> =
        Channel(
            if (mask and 1 != 0) Channel.RENDEZVOUS else capacity,
            if (mask and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
            if (mask and 4 != 0) null else onUndeliveredElement,
        )

    /** A rendezvous Channel (kotlinx Channel() with every default). */
    @JvmStatic
    fun newChannel(): Channel<Any?> = Channel()

    /** Channel.trySend for Java callers (its result type mangles the name); true when sent. */
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
}
