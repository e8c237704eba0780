package unnamed

import androidx.compose.runtime.MutableState

/*
 * The targets of GestureContinuation's press handlers (PointerInputHandler kind 5 hands kind 0 its
 * LazyScope), written from what the handlers read and set.
 */

/** A length along a scroll axis (the viewport's, or the content origin's offset). */
class ScrollExtent(var size: Float)

/**
 * A scroll area that jumps to where it is pressed: its axis, whether the horizontal axis runs from
 * the far edge, the viewport's length, the origin's offset, and the scroll position a press sets.
 */
class LazyScope(
    @JvmField val orientation: Orientation,
    @JvmField val reversed: Boolean,
    @JvmField val viewport: ScrollExtent,
    @JvmField val origin: ScrollExtent,
    @JvmField val scrollState: MutableState<Float>
)

/** Press timing: when the last press came, the gap before it, and the press position (packed x/y). */
class Animator2 {
    @JvmField
    var timestamp: Long = 0L

    @JvmField
    var lastEventTime: Long = 0L

    @JvmField
    var velocity: Long = 0L
}
