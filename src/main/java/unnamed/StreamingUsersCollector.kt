package unnamed

import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.StreamingUsers

class StreamingUsersCollector(
    private val owner: PopupNoticeViewModel
) {
    // Keeps collecting until the coroutine is cancelled
    suspend fun collectFlow() {
        (owner.noticeCache.events as SharedFlowWrapper).flow.collect(ScreenEventCollector(owner, 8))
    }

    suspend fun collectUsers() {
        // A null load result clears the state to null.
        val users = owner.userSession.load() as StreamingUsers?
        owner.streamingUsersState.update { users }
    }
}
