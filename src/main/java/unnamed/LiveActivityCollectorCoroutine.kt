/*
 * Runs one of three collectors for an activity, chosen by kind. Kinds 0 and 1 pass only changed
 * values of stateFlow, read through SourceFlow, to LiveEventEmitter.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import tv.quasalia.android.LiveActivitySub

class LiveActivityCollectorCoroutine(
    private val kind: Int,
    private val viewModel: RewardedAdsCoordinator,
    private val activity: LiveActivitySub
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val flow = SourceFlow(viewModel.stateFlow, 1).distinctUntilChanged()
                flow.collect(LiveEventEmitter(activity, 1))
            }
            1 -> {
                val flow = SourceFlow(viewModel.stateFlow, 2).distinctUntilChanged()
                flow.collect(LiveEventEmitter(activity, 2))
            }
            else -> {
                // repeatOnLifecycle restarts the block each time the activity reaches STARTED and
                // cancels it below that.
                val block = StartedStateBlock(viewModel, activity, null, 8)
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, block)
            }
        }
    }
}
