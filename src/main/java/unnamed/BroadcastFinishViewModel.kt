/*
 * Builds the end-of-broadcast summary state from saved-state arguments, then fills in remote
 * figures after construction. The first LiveFinishUiState comes from the "finish_info" room info
 * and the "liver" user. init then starts two concurrent coroutines: one polls the viewer ranking
 * with retries, and the other fetches the total point once. Each writes its result into uiState
 * and also into the SavedStateHandle under "ranking" or "total_point".
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.android.broadcastfinishdialog.RankedViewerInfo
import tv.quasalia.service.data.LivePointRanking
import tv.quasalia.service.data.LiveSessionViewers
import unnamed.ViewModelScopes.getOrCreateViewModelScope
import tv.quasalia.service.data.User
import tv.quasalia.viewmodel.LiveFinishedRoomInfo

class BroadcastFinishViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val viewerRankingSource: CoroutineDelegate,
    private val totalPointSource: SuspendingAdapter
) : BaseViewModel() {

    /**
     * With 3 attempts and no pause after the last one, a ranking poll that fails every time waits
     * 2 × 500 ms = 1000 ms in total.
     */
    private val maxAttempts: Int = 3
    private val retryDelayMillis: Long = 500L

    /**
     * When "finish_info" is missing, a room info built from zero values is used instead.
     */
    val roomInfo: LiveFinishedRoomInfo = savedStateHandle["finish_info"] ?: LiveFinishedRoomInfo(0, 0, 0, 0L, 0)

    val liver: User? = savedStateHandle["liver"]

    /**
     * Negative elapsed seconds are shown as a duration of 0. totalPoint and rankingList start at
     * zero and empty until the coroutines in init fill them.
     */
    private val _uiState = MutableStateFlow(
        LiveFinishUiState(
            liverName = liver?.name ?: "",
            liverImagePath = liver?.profileImagePath,
            liveDurationSeconds = if (roomInfo.elapsedSeconds > 0) roomInfo.elapsedSeconds else 0,
            displayPoint = roomInfo.displayPoint,
            viewerCount = roomInfo.viewerCount,
            totalPoint = 0,
            isThankYouShown = roomInfo.type == 892,
            isLoading = false,
            rankingList = emptyList()
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // The two inner launches are concurrent children, so the total-point fetch does not wait
        // for the ranking retries.
        getOrCreateViewModelScope(this).launch {
            launch { pollViewerRanking() }
            launch { fetchTotalPoint() }
        }
    }

    private suspend fun pollViewerRanking() {
        // Each attempt awaits the ranking for the session. A success ends the function through the
        // return below. A failure is logged and, unless it was the last attempt, is followed by a
        // pause.
        repeat(maxAttempts) { attempt ->
            viewerRankingSource.awaitDelay(roomInfo.liveSessionId)
                .onSuccess { viewers ->
                    val rankedList = (viewers as LiveSessionViewers).users.map { viewer ->
                        RankedViewerInfo(
                            viewer.score,
                            viewer.id,
                            viewer.name,
                            viewer.profileImageUrl ?: "",
                            viewer.isNewFollow,
                            false
                        )
                    }

                    // update replaces the state atomically, so this write does not lose a
                    // totalPoint that fetchTotalPoint sets at the same time.
                    _uiState.update { currentState ->
                        currentState.copy(rankingList = rankedList)
                    }

                    savedStateHandle["ranking"] = rankedList
                    // This returns from pollViewerRanking itself, not just from the lambda, so no
                    // more attempts run after the first success.
                    return
                }
                .onFailure { error ->
                    ErrorLogger.log(error, "Failed to fetch viewer ranking (sessionId: ${roomInfo.liveSessionId})")
                }

            if (attempt < maxAttempts - 1) {
                delay(retryDelayMillis)
            }
        }
    }

    private suspend fun fetchTotalPoint() {
        // Only one attempt is made. On failure the error is logged and totalPoint stays 0.
        totalPointSource.getByTime(roomInfo.liveSessionId)
            .onSuccess { ranking ->
                val totalScore = (ranking as LivePointRanking).totalScore.toInt()
                _uiState.update { currentState ->
                    currentState.copy(totalPoint = totalScore)
                }

                savedStateHandle["total_point"] = totalScore
            }
            .onFailure { error ->
                ErrorLogger.log(error, "Failed to fetch total point (sessionId: ${roomInfo.liveSessionId})")
            }
    }
}
