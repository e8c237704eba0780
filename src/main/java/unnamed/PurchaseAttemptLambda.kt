/*
 * Builds a suspending block that runs one animation of an AnimatedValue toward the animation's
 * target, starting from the caller's velocity.
 */
package unnamed

import java.util.concurrent.CancellationException

// Suspending block that runs one animation pass on a copy of the current state and reports why it ended.
fun runAnimationBlock(
    animatedValue: AnimatedValue,
    initialVelocity: Any?,
    animation: TargetAnimation,
    startTime: Long,
    block: ((AnimatedValue) -> Unit)?
): suspend () -> AnimationOutcome = {
    val state = animatedValue.state
    try {
        state.velocity = animatedValue.converter.toVector(initialVelocity) as AnimVector
        animatedValue.targetState.value = animation.targetValue
        animatedValue.isRunningState.value = true

        // Frames run on a separate state holding a copied velocity, so the live state is not
        // mutated directly.
        val endState = AnimState(
            state.converter,
            state.valueState.value,
            copyVector(state.velocity),
            state.lastFrameTimeNanos,
            Long.MIN_VALUE,
            state.running
        )
        val boundReached = BooleanFlag()
        animateState(
            endState,
            animation,
            startTime,
            AnimationFrameCallback(0, animatedValue, endState, block, boundReached)
        )

        // The callback sets boundReached when a bound stops the run; otherwise the run counts as
        // finished.
        val endReason = if (boundReached.value) EndReason.BoundReached else EndReason.Finished
        AnimatedValue.endAnimation(animatedValue)
        AnimationOutcome(endState, endReason)
    } catch (e: CancellationException) {
        AnimatedValue.endAnimation(animatedValue)
        throw e
    }
}
