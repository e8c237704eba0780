package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.StreamingUsers

class StreamingUsersCollector(
    private val owner: PopupNoticeViewModel, continuation: Any?, private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // Kind 0 (the view model's start) follows the notice events; kind 1 (a room change) reloads the users.
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) collectFlow() else collectUsers()


    // Keeps collecting until the coroutine is cancelled
    suspend fun collectFlow() {
        (owner.noticeCache.events as SharedFlowWrapper).flow.collect { value ->
            // ScreenEventCollector kind 8: a room's info change that is no RoomInfoChanged reloads the users.
            if ((value as RoomInfoHolder).hasChanged() && value !is RoomInfoChanged) {
                owner.viewModelScope.launch(block = StreamingUsersCollector(owner, null, 1))
            }
        }
    }

    suspend fun collectUsers() {
        // A null load result clears the state to null.
        val users = owner.userSession.load() as StreamingUsers?
        owner.streamingUsersState.update { users }
    }
}
