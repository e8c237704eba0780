package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The bottom navigation's state, scoped to the activity (AppNavigationFragment's
 * `navigationStateViewModel`): whether the HOME tab is the selected one (MainNavigator) and
 * whether the create panel is open (AppNavigationFragment.show/hide).
 */
class NavigationStateViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(NavigationState())
    val state: StateFlow<NavigationState> = mutableState.asStateFlow()

    data class NavigationState(val isHomeTab: Boolean = false, val isMenuOpen: Boolean = false)

    companion object {
        /**
         * The callers' default-argument form: mask bit 2 keeps the current isHomeTab, bit 4 the
         * current isMenuOpen (bit 1 stands for a leading argument no caller passes). So
         * MainNavigator's mask 5 sets only isHomeTab, and show/hide's mask 3 only isMenuOpen.
         */
        @JvmStatic
        fun updateState(viewModel: NavigationStateViewModel, isHomeTab: Boolean, isMenuOpen: Boolean, mask: Int) {
            viewModel.mutableState.update {
                NavigationState(
                    if (mask and 2 != 0) it.isHomeTab else isHomeTab,
                    if (mask and 4 != 0) it.isMenuOpen else isMenuOpen
                )
            }
        }
    }
}
