/*
 * Runs one of four animations on a shared float Animatable, chosen by the kind given to the
 * constructor. invoke suspends until that animation ends; for kind 2 that includes the delay and
 * every repeat.
 */
package unnamed

import kotlinx.coroutines.delay
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.KeyframesSpec as KeyframeSpec

import kotlinx.coroutines.CoroutineScope

class AnimationSequenceLambda(
    private val animator: Animatable<Float, AnimationVector1D>,
    private val kind: Int,
) {
    // kind selects which of the four animations this block runs
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                animator.animateTo(
                    1f,
                    KeyframeSpec(
                        KeyframeSpec.KeyframesSpecConfig<Float>().apply {
                            // Keyframes start from the animator's current value. With target 1,
                            // this holds 1 until 220 ms, dips to 0.6 at 350 ms and returns to 1 at
                            // 500 ms.
                            durationMillis = 500
                            1f at 0
                            1f at 220
                            0.6f at 350
                        },
                    ),
                )
            }
            1 -> {
                animator.animateTo(
                    1f,
                    KeyframeSpec(
                        KeyframeSpec.KeyframesSpecConfig<Float>().apply {
                            durationMillis = 200
                            // Goes from the current value to 0 over the first 100 ms, then back to
                            // the target 1 by 200 ms. Easings.second shapes the segment that
                            // starts at 100 ms.
                            0f at 100 using Easings.second
                        },
                    ),
                )
            }
            2 -> {
                // The 1700 ms pause belongs to this suspend call, so cancelling the caller during
                // it skips the animation. After the pause, the Easings.first spec runs 300 times
                // toward 0.
                delay(1700)
                animator.animateTo(
                    0f,
                    repeatable(
                        iterations = 300,
                        animation = Easings.first,
                    ),
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2 animates to 0 with the default spring spec.
                animator.animateTo(0f)
            }
        }
    }
}
