/*
 * Tracks zoom and pan as an animatable scale and X and Y offsets, with scale clamped to 0.5 to 3.
 * onTransform turns each gesture event into a TransformInfo through calculateTransform and passes
 * it, with this controller, to MultiStepSuspendLambda through CoroutineRunner. It also feeds the
 * position into per-axis velocity trackers. Positions, sizes and offsets are two floats packed in
 * a Long, with X in the high 32 bits and Y in the low 32 bits. While scale is animating,
 * onTransform and stopOffsets return without doing anything.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.input.pointer.util.VelocityTracker1D

@Suppress("CognitiveComplexMethod")
class ZoomPanController {
    @JvmField
    var timestamp = 0L
    @JvmField
    val scale = Animatable(1f)
    @JvmField
    val offsetX = Animatable(0f)
    @JvmField
    val offsetY = Animatable(0f)
    @JvmField
    var size = 0L
    /** The content's placed size as packed floats (ViewStateUpdater kind 0). */
    @JvmField
    var offset = 0L
    @JvmField
    var previousTimestamp = 0L
    @JvmField
    val panX = VelocityTracker1D(false)
    @JvmField
    val panY = VelocityTracker1D(false)

    @JvmField
    var isZoomEnabled = true

    @JvmField
    val scope: StateHolder = StateHolderFactory.create()

    val scaleValue: Float
        get() = scale.value

    /**
     * Starts at Long.MAX_VALUE, so the quick-follow branch in onTransform stays off until this is
     * set below 300.
     */
    @JvmField
    var lastEventTime = Long.MAX_VALUE
    /**
     * Passed as the size to calculateTransform in the quick-follow branch.
     */
    @JvmField
    var velocity = 0L

    suspend fun onTransform(position: Long, factor: Float, focusPosition: Long, timeMillis: Long) {
        if (scale.isRunning) {
            return
        }

        if (lastEventTime < 300L) {
            // Gesture shortly after the previous one: zoom around the stored position
            val oldSize = velocity
            val positionY = Float.fromBits((position and 0xffffffffL).toInt())
            // The factor becomes y / (y − 2·focusY). For example, y 100 and focusY 20 give 100 /
            // 60 ≈ 1.67.
            val tempVelocity = positionY - Float.fromBits((focusPosition and 0xffffffffL).toInt()) * 2f
            // Both packed float components are finite
            if (tempVelocity != 0f &&
                ((((position and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 0x100000001L) and -0x7fffffff80000000L) == 0L
            ) {
                val calculatedTransform = calculateTransform(
                    size = oldSize,
                    scaleFactor = positionY / tempVelocity,
                    focusPosition = 0L
                )
                val minScale = calculatedTransform.scale

                // Launches nothing when the computed scale lands exactly on a clamp bound.
                if (!listOf(0.5f, 3f).contains(minScale)) {
                    CoroutineRunner.runInScope(MultiStepSuspendLambda(calculatedTransform, this, false, null))
                }
            }
            return
        }

        val calculatedTransform = calculateTransform(
            size = position,
            scaleFactor = factor,
            focusPosition = focusPosition
        )
        CoroutineRunner.runInScope(MultiStepSuspendLambda(calculatedTransform, this, false, null))
        // Velocity samples take the X and Y halves of position, stamped with timeMillis.
        panX.addDataPoint(timeMillis, Float.fromBits((position shr 32).toInt()))
        panY.addDataPoint(timeMillis, Float.fromBits((position and 0xffffffffL).toInt()))

        // Any factor other than 1 turns zoom off, and a factor of exactly 1 leaves isZoomEnabled
        // unchanged.
        if (factor != 1f) {
            isZoomEnabled = false
        }
    }

    fun calculateTransform(size: Long, scaleFactor: Float, focusPosition: Long): TransformInfo {
        val scaleInfo = scaleValue
        // The pivot shift stays zero unless the call scales, size is set and the position is
        // finite.
        var offset = 0L
        // Both packed float components of the position are finite
        if (scaleFactor != 1f && !PackedFloatPair.isEqual(this.size, 0L) &&
            (((0x7f8000007f800000L xor (size and 0x7f8000007f800000L)) - 0x100000001L) and -0x7fffffff80000000L) == 0L
        ) {
            // Each fraction places the position within size. For example, x 300 in width 600 gives
            // 0.5, so offsetX is 0 and the pivot is centered.
            val fractionX = Float.fromBits((size shr 32).toInt()) / Float.fromBits((this.size shr 32).toInt())
            val fractionY = Float.fromBits((size and 0xffffffffL).toInt()) /
                Float.fromBits((this.size and 0xffffffffL).toInt())

            val offsetX = Float.fromBits((this.size shr 32).toInt()) * (fractionX - 0.5f) * scaleInfo
            val offsetY = Float.fromBits((this.size and 0xffffffffL).toInt()) * (fractionY - 0.5f) * scaleInfo

            // Scaled by scaleFactor − 1, so with factor 1.5 a 100 px pivot distance becomes a 50
            // px shift.
            offset = OffsetMath.times(
                scaleFactor - 1f,
                (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            )
            DebugLog.log(
                "zoomPivotX: $fractionX, zoomPivotY: $fractionY , offsetX: $offsetX, offsetY: $offsetY, result: ${OffsetMath.describe(offset)}"
            )
        }
        // This offsetX is the Animatable field again, because the local offsetX lived only inside
        // the if block.
        val currentOffsetX = offsetX.value
        // New offset = current offset + focus − pivot shift.
        val newX = currentOffsetX + Float.fromBits((focusPosition shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
        val currentOffsetY = offsetY.value
        val newY = currentOffsetY + Float.fromBits((focusPosition and 0xffffffffL).toInt()) -
            Float.fromBits((offset and 0xffffffffL).toInt())

        // For example, 2.5 × 1.5 = 3.75 is clamped to 3.
        val newScale = RangeUtils.clamp(scaleValue * scaleFactor, 0.5f, 3f)

        return TransformInfo(newScale, newX, newY)
    }

    suspend fun stopOffsets() {
        if (scale.isRunning) {
            return
        }
        offsetX.stop()
        offsetY.stop()
    }
}
