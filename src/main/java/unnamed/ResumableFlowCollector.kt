/*
 * Runs a loop that waits for controller events. On each FetchRoomAction it starts a fetch and
 * forwards loaded states until the session ends. The shared state variable carries the event that
 * ended the inner loop out to the dispatch after it, which completes an action or cancels the
 * session.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ResumableFlowCollector(
    private val repository: LiveGameController,
) {
    suspend fun collectIn(scope: CoroutineScope) {
        while (scope.isActive) {
            var state = repository.events?.receive()
            val request = state
            // Events other than FetchRoomAction are skipped, including the null that results when
            // there is no events channel.
            if (request !is FetchRoomAction) continue
            repository.startFetch(request)
            try {
                // Forwards loaded states until an action or an error arrives
                repository.runSession { onLoaded ->
                    while (true) {
                        val current = state
                        if (current is RoomStateAction || current is RoomStateError) break
                        if (current is RoomStateLoaded) onLoaded(current)
                        state = repository.events?.receive()
                    }
                }
                when (val result = state) {
                    is RoomStateAction -> repository.completeAction(result)
                    is RoomStateError -> repository.cancelSession()
                    else -> {}
                }
            } catch (e: CancellationException) {
                repository.cancelSession()
            }
        }
    }
}
