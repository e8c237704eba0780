/*
 * Collects the view model's UI state flow into a StateCollector. Index 0 collects directly, and
 * any other index wraps that same collection in repeatOnLifecycle. stateHolder.value is read once
 * per start, so a replaced holder is only seen after a restart.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

public final class StateObserverCoroutine(private val viewModel: TieredRankingViewModel, private val index: Int) {
    suspend fun run(coroutineScope: CoroutineScope) {
        when (index) {
            0 -> {
                viewModel.stateHolder.value.uiState.flow.collect(StateCollector(viewModel, 8))
            }
            else -> {
                // Restarts the collection each time the owner reaches RESUMED
                viewModel.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    StateObserverCoroutine(viewModel, 0).run(this)
                }
            }
        }
    }
}
