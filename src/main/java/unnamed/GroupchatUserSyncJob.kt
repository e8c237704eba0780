/*
 * Sends a fetch for the room's host or guest liver and publishes the outcome as an event on
 * owner.liverRequests.
 */
package unnamed

class GroupchatUserSyncJob(private val owner: GroupchatLiverViewModel, private val roomId: Long, private val isHost: Boolean) {


    suspend operator fun invoke() {
        val state = owner.uiStateFlow.value as GroupchatUiState
        val liver = (if (isHost) state.hostLiver else state.guestLiver)
        // With no liver or no user in the current state, -1 is sent as the id.
        val userId = liver?.user?.id ?: -1L

        val event = when (val result = owner.fetcher.fetchItems(userId, roomId)) {
            is FetchSuccess -> LiverRequestSent(
                userId,
                roomId
            )
            is FetchFailure -> LiverRequestFailed(
                result.error
            )
        }
        owner.liverRequests.l(event)
    }
}
