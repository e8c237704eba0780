/*
 * Fills BroadcastFinishViewModel's UI state with the viewer ranking, the total point or both,
 * depending on caseIndex. Cases 0 and 1 reuse a value from savedStateHandle and fetch only when
 * that value is absent.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AdBonusRankingLambda(
    private val caseIndex: Int,
    private val viewModel: BroadcastFinishViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // update returns Unit, which is never null, so the fetch runs only when no saved
                // value exists.
                viewModel.savedStateHandle.get<List<BroadcastFinishViewModel.Ranking>>("ranking")
                    ?.let { rankingList ->
                        viewModel.uiState.update { it.copy(rankingList = rankingList) }
                    }
                    ?: viewModel.pollViewerRanking()
            }

            1 -> {
                viewModel.savedStateHandle.get<Int>("total_point")?.let { totalPoint ->
                    viewModel.uiState.update { it.copy(totalPoint = totalPoint) }
                } ?: viewModel.fetchTotalPoint()
            }

            else -> {
                // coroutineScope waits for both concurrent fetches to finish before
                // confirmedRankingIdList is cleared.
                coroutineScope {
                    launch { viewModel.pollViewerRanking() }
                    launch { viewModel.fetchTotalPoint() }
                }
                viewModel.uiState.update {
                    it.copy(confirmedRankingIdList = emptyList())
                }
            }
        }
    }
}
