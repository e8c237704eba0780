/*
 * Suspend block that collects one of a LiveRoomViewModel's flows, handing each value to a
 * collector bound to a LiveBroadcastActivity2.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class FlowCollectSuspendLambda(
        private val liveRoomViewModel: LiveRoomViewModel,
        private val activity: LiveBroadcastActivity2,
        private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    // mode selects which of the view model's flows is collected
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Every mode other than 0, including negatives, falls through to liveEvents.
            0 -> liveRoomViewModel.liveState.collect(LiveStateCollector(activity))
            else -> liveRoomViewModel.liveEvents.collect(LiveEventCollector(activity, 27))
        }
    }
}
