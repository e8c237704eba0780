package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Merged static helper. Its coroutine member: M(viewModel) is lifecycle-viewmodel-ktx's viewModelScope. */
public final class ic2 {
    private ic2() {
    }

    public static CoroutineScope M(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
