/*
 * Tracks a vertical overscroll stretch for a Compose node from nested-scroll input. Drag amounts
 * accumulate in currentOffset. applyDragDelta turns that total into a stretch in pendingOffset,
 * which grows one for one up to getMaxOffset and then follows a dampened curve. Releasing runs
 * config.animatable back to zero and clears both offsets. In reverse mode no drag or velocity is
 * consumed.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import kotlin.math.absoluteValue
import kotlin.math.pow

class OverscrollEffectNode(
    var reverse: Boolean,
    var onLimit: () -> Unit,
    var config: OverscrollState,
    var sensitivity: Float
) : DelegatingNodeHolder(), t29 {

    var enabled: Boolean = true
    val effectScope: LinkedNode = LinkedNode(this, null)
    val pendingOffset = mutableFloatStateOf(0f)
    val currentOffset = mutableFloatStateOf(0f)

    override fun isDraggingEnabled(): Boolean {
        return false
    }

    /**
     * Only a negative vertical amount from source 1 is taken before the child scrolls, and only
     * while no animation runs and the node is enabled.
     */
    override fun D(source: Int, available: Long): Long {
        // The y component of the packed offset sits in its low 32 bits
        if (!config.animatable.isRunning && enabled && source == 1 &&
            Float.fromBits((available and 0xffffffffL).toInt()) < 0f
        ) {
            return applyDragDelta(available)
        }
        return 0L
    }

    override fun R(source: Int, consumed: Long, available: Long): Long {
        // Unlike D, this consumes a vertical amount of either sign.
        return if (!config.animatable.isRunning && enabled && source == 1) {
            val offset = applyDragDelta(available)
            ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, OverscrollEffectCoroutine(this, null, 1), 3)
            offset
        } else {
            0L
        }
    }

    override suspend fun v0(available: Long): f6d {
        return f6d(fr5.k(0f, animateStretch(f6d.c(available))))
    }

    override fun onCancel() {
        delegate(effectScope)
        ViewUtils2.startCoroutineWithDefaults(coroutineScope, null, null, OverscrollEffectCoroutine(this, null, 0), 3)
        // In reverse mode the stretch is left at its maximum, otherwise it is cleared.
        setPendingOffset(if (reverse) getMaxOffset().toFloat() else 0f)
    }

    fun applyDragDelta(available: Long): Long {
        val offset = if (reverse) {
            0f
        } else {
            val currentNormalizedOffset = currentOffset.floatValue

            val nextNormalizedOffset =
                (Float.fromBits((available and 0xffffffffL).toInt()) + currentNormalizedOffset).coerceAtLeast(0f)
            // delta is what was actually consumed: with currentOffset 10 and an amount of -30, the
            // clamp gives 0, so only -10 is reported back.
            val delta = nextNormalizedOffset - currentOffset.floatValue
            setCurrentOffset(nextNormalizedOffset)

            val absNormalizedOffset = currentOffset.floatValue * 0.5f
            // Up to the limit, the stretch is half of the accumulated offset.
            val stretch = if (absNormalizedOffset <= getMaxOffset()) {
                absNormalizedOffset
            } else {
                // Past the limit the stretch grows with a dampened curve
                val overshoot = ((absNormalizedOffset / getMaxOffset()).absoluteValue - 1f).coerceIn(0f, 2f)
                // With max 100 and currentOffset 300, half is 150, overshoot 0.5, dampened 0.4375
                // and stretch 143.75; overshoot is capped at 2, so the stretch never exceeds twice
                // the max.
                val dampened = overshoot - overshoot.pow(2) / 4f
                val extra = getMaxOffset() * dampened
                getMaxOffset() + extra
            }
            setPendingOffset(stretch)
            delta
        }
        // Packs (0, offset) into an offset value
        return (0f.toRawBits().toLong() shl 32) or (offset.toRawBits().toLong() and 0xffffffffL)
    }

    suspend fun animateStretch(normalizedVelocity: Float): Float {
        return if (reverse) {
            0f
        } else {
            var remainingAvailable = normalizedVelocity
            val absNormalizedOffset = currentOffset.floatValue * 0.5f
            if (absNormalizedOffset > getMaxOffset()) {
                onLimit.invoke()
            }
            // Velocity is passed on only when there was an offset and the velocity is
            // non-negative; the offset is cleared in every case.
            if (currentOffset.floatValue == 0f || remainingAvailable < 0f) {
                remainingAvailable = 0f
            }
            animateReset()
            setCurrentOffset(0f)
            remainingAvailable
        }
    }

    suspend fun animateRelease() {
        try {
            config.animatable.animateTo(1f)
        } finally {
            // Both offsets are pinned to the max only while the node is attached, even if the
            // animation was cancelled.
            if (isAttached) {
                setCurrentOffset(getMaxOffset().toFloat())
                setPendingOffset(getMaxOffset().toFloat())
            }
        }
    }

    suspend fun animateReset() {
        try {
            config.animatable.animateTo(0f)
        } finally {
            // Placed in finally, so a cancelled animation still leaves both offsets at zero.
            setCurrentOffset(0f)
            setPendingOffset(0f)
        }
    }

    fun setPendingOffset(size: Float) {
        pendingOffset.floatValue = size
    }

    fun setCurrentOffset(offset: Float) {
        currentOffset.floatValue = offset
    }

    fun getMaxOffset(): Int {
        return ComposeUtils3.getNodeCoordinator(this).density.roundToPx(sensitivity)
    }
}
