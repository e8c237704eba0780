package unnamed

import androidx.lifecycle.ViewModel

/** The app's view models' base: a plain ViewModel (viewModelScope, onCleared). */
abstract class BaseViewModel : ViewModel()
