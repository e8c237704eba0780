/*
 * Hands a fling to the player and returns the player's remaining value. Afterwards, an offset
 * fraction left below 0.001 is snapped back onto the current index.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

internal class SeekValueListener(
    private val player: ScaledAnimationController,
    private val sliderState: Processor,
) : SuspendingFloatProcessor {
    override suspend fun process(scope: FlingScope, velocity: Float): Float {
        val remaining = (player.process(scope, velocity, FlingOffsetCallback(this, scope)) as Number).toFloat()
        sliderState.run {
            // A zero offset, or one of magnitude 0.001 or more, is left as it is; 0.0004 or
            // -0.0004 gets snapped.
            if (offsetFraction == 0F || !(abs(offsetFraction) < 1E-3)) {
                offsetFraction
            } else {
                // A negligible leftover offset is snapped back onto the current index
                val index = currentIndex
                if (snapGuard.isEnabled()) {
                    // Settling is launched on the host's scope only when the snap guard is
                    // enabled.
                    host.value.coroutineScope.launch { settle() }
                }
                scrollTo(0F, index, false)
            }
        }
        return remaining
    }
}
