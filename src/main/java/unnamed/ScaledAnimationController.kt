/*
 * A fling is turned into an approach animation run in the easing context. The caller gets the
 * velocity left over when the offset is not fully consumed.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScaledAnimationController(
    val animationState: LayoutInfoSource,
    val dispatcher: DecaySpec,
    val spec: SnapSpec) : SuspendingFloatProcessor {
    val easing: MotionContext = MotionDefaults.standard

    override suspend fun process(scope: FlingScope, f: Float): Float {
        return animateValue(scope, f, DefaultCallbacks.ignoreFloat)
    }

    suspend fun runAnimation(scope: FlingScope, f: Float, onUpdate: (Float) -> Unit): AnimationOutcome {
        val result = withContext(easing, ApproachAnimationBlock(this, f, onUpdate, scope, null))
        // A final zero update is reported after the animation ends.
        onUpdate(0.0f)
        return result
    }

    suspend fun animateValue(scope: FlingScope, f: Float, onUpdate: (Float) -> Unit): Float {
        val result: AnimationOutcome = runAnimation(scope, f, onUpdate)
        val doubleValue = result.remainingOffset.toFloat()

        val return_value = result.state
        // Example: a remaining offset of 0 returns 0; any nonzero remainder returns the state's
        // velocity.
        return if (doubleValue != 0.0f) return_value.velocity.toFloat() else 0.0f
    }

    // Picks the decay-based or the spec-based approach depending on how far the decay would travel.
    suspend fun animateScale(scope: FlingScope, f: Float, f1: Float, listener: ApproachListener) =
        if (Math.abs(f) == 0.0f || Math.abs(f1) == 0.0f) {
            // A zero offset or zero velocity yields a resting state without animating.
            OutcomeFactory.restingState(f, f1, 28)
        } else {
            // The decay path is taken when the decay target from 0 with velocity f1 reaches at
            // least |f|.
            val b = dispatcher
            (if (Math.abs(DecayMath.targetValue(b, 0.0f, f1)) >= Math.abs(f)) ArgumentHolder(
                b,
                15
            ) else DynamicHolder(spec))
                .animate(scope, f, f1, listener).state
        }

    /**
     * Equality uses only the three constructor values, and hashCode combines the same three.
     */
    override fun equals(other: Any?): Boolean =
        other is ScaledAnimationController && other.spec == this.spec &&
            other.dispatcher == this.dispatcher &&
            other.animationState == this.animationState

    override fun hashCode(): Int = this.animationState.hashCode() + (this.dispatcher.hashCode() + this.spec.hashCode() * 31) * 31
}
