package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The lifecycle library's `ViewModel.viewModelScope`, under the names that the files call. */
object ViewModelScopes {
    @JvmStatic
    fun getOrCreateViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
