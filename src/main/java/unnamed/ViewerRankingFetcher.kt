/*
 * Loads a session's viewer ranking into the holder's UI state. It raises isLoading while the
 * repository call runs. On success, it maps each user to a RankedViewerInfo, with a null profile
 * image becoming an empty string, and records whether DMs can be sent. On failure, it only logs,
 * so the previous viewers stay in place.
 */
package unnamed

import kotlinx.coroutines.flow.update
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo

class ViewerRankingFetcher(
    private val holder: ConfigViewModel,
) {
    suspend fun run() {
        val holderState = holder
        val sessionId = holderState.sessionId
        val current = holderState.uiState
        current.update { state ->
            state.copy(isLoading = true)
        }
        val result = holderState.viewersRepository.getViewers(sessionId)
        result.onSuccess { viewers ->
            current.update { state ->
                state.copy(
                    viewers = viewers.users.map { user ->
                        RankedViewerInfo(
                            user.score,
                            user.id,
                            user.name,
                            user.profileImageUrl.orEmpty(),
                            user.isNewFollow,
                            user.directMessageSendable.sendable,
                        )
                    },
                    isDMAvailable = viewers.directMessageSendable.sendable
                )
            }
        }.onFailure { t ->
            Logger.error(t, "Failed to fetch viewer ranking (sessionId: $sessionId)")
        }
        // The flag is cleared after either outcome, so a failed fetch does not leave the loading
        // state raised.
        current.update { state ->
            state.copy(isLoading = false)
        }
    }
}
