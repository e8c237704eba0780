/*
 * Stops any scroll in progress on the wrapped scrollable state, with Default mutation priority
 * when dispatcherKind is 0 and UserInput priority for every other value.
 */
package unnamed

import androidx.compose.foundation.MutatePriority as InputPriority
import androidx.compose.foundation.gestures.ScrollableState as CoroutineBlock2
import androidx.compose.foundation.gestures.stopScroll
import kotlinx.coroutines.CoroutineScope

internal class DispatchedWorkCoroutine(private val body: CoroutineBlock2, private val dispatcherKind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (dispatcherKind) {
            0 -> body.stopScroll(InputPriority.Default)
            else -> body.stopScroll(InputPriority.UserInput)
        }
    }
}
