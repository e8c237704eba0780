/*
 * Requests the current user and, on Failure, emits the error wrapped in a StringSource to the
 * comment channel.
 */
package unnamed

import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.StringSource

class LocalizedMessageEmitter(
    private val repository: RoomState2
) {

    suspend fun emit() {
        val result = repository.sessionStore.requestCurrentUser().value
        if (result is Failure) {
            // The nullable cast lets a null error pass through, so null is emitted.
            val message = (result.error as LocalizedMessage?)
                ?.let { StringSource(it) }
            repository.commentChannel.emit(message)
        }
    }
}
