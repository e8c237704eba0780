/*
 * Collects the view model's ranking state only while the fragment is resumed, calling
 * uiStateFactory per emission.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun TieredRankingFragment2.collectRankingState() {
    viewModel.uiState
        .collect { state -> uiStateFactory() }
}

suspend fun TieredRankingFragment2.collectWhenResumed() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectRankingState()
    }
}
