/*
 * Holds the live app screen's UI state in MutableStateFlows and exposes them as read-only
 * StateFlows. Only show and the liveappState field have setters here. dataState is a public
 * mutable field that other code can write directly.
 */
package unnamed

import androidx.lifecycle.ViewModel as CloseableHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tv.quasalia.service.data.liveapp.LiveappState
import tv.quasalia.service.data.liveapp.LiveappUiState

class LiveappViewModel : CloseableHolder() {
    private val countState = MutableStateFlow(0)
    val count = countState.asStateFlow()

    private val showState = MutableStateFlow(false)
    val show: StateFlow<Boolean> = showState
    fun setShow(value: Boolean) {
        showState.value = value
    }

    @JvmField val dataState = MutableStateFlow(LiveEventBonusUiState())
    val data = dataState.asStateFlow()

    private val uiState = MutableStateFlow(LiveappUiState())
    val uiStates = uiState.asStateFlow()

    private val isEnabledState = MutableStateFlow(false)
    val isEnabled = isEnabledState.asStateFlow()

    private val isVisibleState = MutableStateFlow(false)
    val isVisible = isVisibleState.asStateFlow()

    /**
     * update runs copy in a retrying compare-and-set, so this write replaces only liveappState and
     * does not lose concurrent changes to other fields.
     */
    fun updateState(state: LiveappState) {
        uiState.update { it.copy(liveappState = state) }
    }
}
