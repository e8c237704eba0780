/*
 * Picks one of two suspended actions on a footprint item by kind. Kind 0 sends a follow request
 * for the item's user and emits a success or failure event, and any other kind emits a click event
 * carrying the user id.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tv.quasalia.service.log.FollowUserFootprintLog

class FollowFootprintCoroutine(

    private val kind: Int,

    private val owner: GroupchatController,

    private val footprint: FootprintItemUiState,
) {

    companion object {
        private const val FOLLOW_FOOTPRINT = 0
    }

    suspend fun invoke(): Any? = when (kind) {
        FOLLOW_FOOTPRINT -> follow(owner, footprint)
        else -> selectFootprint(owner, footprint)
    }

    private suspend fun follow(
        controller: GroupchatController, uiState: FootprintItemUiState,
    ): Any? {
        try {
            val repository = controller.repository
            val userId = uiState.userId
            // The request runs on the repository's own dispatcher, and only a succeeded result is
            // logged to analytics.
            val result = withContext(
                repository.dispatcher as CoroutineDispatcher,
                FollowRequestTask(repository, userId, null, 4)
            ) as FollowResult
            if (result.succeeded) {
                AnalyticsLogger.log(FollowUserFootprintLog(uiState.userId))
                controller.events.emit(FollowSucceededEvent)
            } else {
                controller.events.emit(FollowFailedEvent)
            }
        } finally {
            // The user id leaves followingIds even if the request throws or is cancelled.
            controller.followingIds.remove(uiState.userId)
        }
        return Unit
    }

    private suspend fun selectFootprint(ctrl: GroupchatController, footprintInit: FootprintItemUiState): Any {
        ctrl.events.emit(FootprintClickEvent(footprintInit.userId))
        return Unit
    }

}
