/*
 * Emits a SourceRequest to the controller's events, wrapping the error's message in a
 * StringSource, or passing null when there is no message.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.service.data.StringSource

class StringSourceLambda(val friendshipStatus: ApiError, val recyclerView: StateHolderController) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        recyclerView.events.emit(
            SourceRequest(friendshipStatus.errorMessage()?.let { StringSource.invoke(it) })
        )
    }
}
