/*
 * Repeats animation frame steps while floatValue is at least 0.01 away from zero, invoking the
 * callback after each step. The start time, animatable vector and running flag are shared with the
 * steps and are reset on every exit.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class AnimatedFloatValue(ws1: InviteState) {
    val mutex = ws1.create(TypeHelper.TYPE_ONE)
    var startTime: Long = Long.MIN_VALUE
    var animatable = ZERO
    var isAnimating = false
    var floatValue: Float = 0.0f

    companion object {
        val ZERO = FloatVector(0.0f)
    }

    suspend fun runAnimation(h: ActionDispatcher, oi: BundleConsumer) {
        if (isAnimating) {
            Logger4.w("animateToZero called while previous animation is running")
        }
        // The frame scale comes from the coroutine context and defaults to 1 when absent. A scale
        // of 0 stops the loop after a single step.
        val scaleElement = coroutineContext[ContextKeys.frameScale] as FrameScaleElement?
        val startFrameTime = scaleElement?.scale() ?: 1f
        isAnimating = true
        try {
            while (Math.abs(floatValue) >= 0.01f) {
                val tm1 = AnimationStep(this, startFrameTime, h, 7)
                TimeoutUtils.clockOf(coroutineContext).run(tm1)
                oi.invoke()
                if (startFrameTime == 0f) break
            }
            // This finishing step covers values left small but not exactly zero, such as 0.004,
            // after the loop ends.
            if (Math.abs(floatValue) != 0f) {
                val fnc1 = MultiCaseLambda(this, h, 3)
                TimeoutUtils.clockOf(coroutineContext).run(fnc1)
                oi.invoke()
            }
        } finally {
            startTime = Long.MIN_VALUE
            animatable = ZERO
            isAnimating = false
        }
    }
}
