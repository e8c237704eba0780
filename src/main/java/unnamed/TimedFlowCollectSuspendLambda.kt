/*
 * Suspend block for a NotificationFragment that runs one of three jobs. It either collects
 * refreshFlow, collects contentFlow while dropping consecutive items with the same key, or runs
 * ResumedBlock whenever the fragment is resumed. Both flows feed NotificationCollector instances.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class TimedFlowCollectSuspendLambda(
        private val fragment: NotificationFragment,
        private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    // mode selects which flow is collected or whether the resumed-state block runs
    override suspend fun invoke(scope: CoroutineScope) {
        // Modes other than 0 and 1 call repeatOnLifecycle, which suspends until the lifecycle is
        // destroyed. It restarts the block on each resume and cancels it when the fragment leaves
        // RESUMED.
        when (mode) {
            0 -> fragment.mainViewModel.refreshFlow.collect(NotificationCollector(fragment, 0))
            1 -> fragment.mainViewModel.contentFlow
                    .distinctUntilChangedBy(ContentKeySelector(12))
                    .collect(ForwardingCollector(NotificationCollector(fragment, 1), 28))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, ResumedBlock(fragment, 17))
        }
    }
}
