/*
 * Serializes the owner's repository update behind its mutex. On success it takes the next request
 * number, publishes a new UI state holding that request and emits a success event carrying the
 * tracked flag; on failure it emits only a failure event.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the owner's update while holding its lock and reports the outcome on its event stream. */
class MutexGuardedRunner(
    private val owner: UpdateOwner,
    private val tracked: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lock = owner.mutex
        lock.lock()
        try {
            val result = owner.repository.update(tracked)
            if (result.isSuccess) {
                // Pre-increment stores the new count before use, so the request id and the stored
                // count always match.
                val requestId = ++owner.requestCount
                val dv = UpdateRequest(requestId, tracked)
                owner.uiState.value = UpdateState(dv, 1)
                owner.events.tryEmit(UpdateSucceeded(tracked))
            } else {
                owner.events.tryEmit(UpdateFailed())
            }
        } finally {
            // Unlocking in finally releases the mutex even when update or an emission throws, so
            // later runs are not blocked.
            lock.unlock()
        }
    }
}
