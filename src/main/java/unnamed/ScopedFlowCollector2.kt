/*
 * Hands two jobs to pt7.P on scope: first a1 with the start offset, then e1 with the value
 * awaitFinished returns, so the second starts only after flow finishes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScopedFlowCollector2(private val scope: CoroutineScope, private val listener: MutableState<Any?>, private val resultHandler: ContentParams) {

    suspend operator fun invoke(flow: DensityDelegate, offset: ib9) {
        val startOffset = offset.a

        pt7.P(scope, null, null, a1(listener, startOffset, resultHandler, null, 13), 3)

        val released = flow.awaitFinished()
        pt7.P(scope, null, null, e1(listener, released, resultHandler, null), 3)
    }
}
