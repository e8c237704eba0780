package unnamed

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The zoom/pan controller's transform step (ZoomPanController.onTransform, run through
 * CoroutineRunner.runInScope): moves the scale and both offsets to [transform]'s values, each in
 * its own child of the scope; [animate] animates them, else they snap (a gesture's own step).
 */
class MultiStepSuspendLambda(
    private val transform: TransformInfo,
    private val controller: ZoomPanController,
    private val animate: Boolean,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (suspend { start(scope) }).startCoroutineUninterceptedOrReturn(continuation)

    private fun start(scope: CoroutineScope) {
        scope.launch {
            if (animate) controller.scale.animateTo(transform.scale) else controller.scale.snapTo(transform.scale)
        }
        scope.launch {
            if (animate) controller.offsetX.animateTo(transform.offsetX) else controller.offsetX.snapTo(transform.offsetX)
        }
        scope.launch {
            if (animate) controller.offsetY.animateTo(transform.offsetY) else controller.offsetY.snapTo(transform.offsetY)
        }
    }
}

/** Packed float pairs (Size, Offset) are equal when their packed bits are. */
object PackedFloatPair {
    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean = first == second
}

/** The zoom controller's holder: a release guard of its own. */
object StateHolderFactory {
    @JvmStatic
    fun create(): StateHolder {
        val guard = ReleaseGuard()
        return object : StateHolder {
            override fun getState(): ReleaseGuard = guard
        }
    }
}

/** A packed Offset as Offset's own text, for the log. */
fun OffsetMath.describe(offset: Long): String = Offset(offset).toString()

/** [value] kept within [min]..[max]. */
fun RangeUtils.clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

/** The offsets' fling (ProgressStepContinuation's animateOffsetX/Y): Compose's exponential decay. */
val ZoomPanController.decaySpec: DecayAnimationSpec<Float>
    get() = zoomPanDecay

private val zoomPanDecay: DecayAnimationSpec<Float> = exponentialDecay()

/**
 * Compose's packed sizes (ViewStateUpdater): an IntSize (two ints) as a Size (two floats), in the packed form
 * TimeValue reads.
 */
object SerialKind {
    @JvmStatic
    fun unpack(packed: Long): Long {
        val width = (packed shr 32).toInt().toFloat()
        val height = (packed and 0xFFFFFFFFL).toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
