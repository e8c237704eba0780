/*
 * Mode 0 runs LiveRoomCoroutine on the view model's dispatcher; any other mode collects the
 * store's event flow into a LazyMessageStateHandler.
 */
package unnamed

import kotlinx.coroutines.withContext

class CollectionCoroutine(
    val viewModel: LazyMessageState,
    val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> withContext(viewModel.dispatcher, LiveRoomCoroutine(viewModel, null, 12))
            else -> viewModel.store.events.flow.collect(
                FlowCollectorAdapter(LazyMessageStateHandler(viewModel, 1), 24)
            )
        }
    }
}
