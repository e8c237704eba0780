package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A view model initializer over the application (R8 merged its kinds; FragmentViewModelInitializer
 * registers kind 10, the movie gift sheet's MovieGiftViewModel, built with the saved state of the
 * fragment that asks for it).
 */
class AppScopedInitializer(private val application: Application, private val kind: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = MovieGiftViewModel(application, extras.createSavedStateHandle())
}
