/*
 * Looks up the error for a request id and, when the result is a Failure, emits its message wrapped
 * in a StringSource to the comment channel.
 */
package unnamed

import tv.quasalia.service.data.StringSource
import tv.quasalia.service.data.collab.CollabErrorResponse

class CollabErrorEmitter(
    private val repository: RoomState2,
    private val requestId: Long
) {

    suspend fun emit() {
        val result = repository.giftStore.fetchError(requestId).value
        if (result is Failure) {
            // A null error or null message yields null, which is still emitted.
            val message = (result.error as CollabErrorResponse?)
                ?.message
                ?.let { StringSource(it) }
            repository.commentChannel.emit(message)
        }
    }
}
