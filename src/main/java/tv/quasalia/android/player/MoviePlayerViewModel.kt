package tv.quasalia.android.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.quasalia.service.data.Movie

/**
 * The movie player screen's own view model (MoviePlayerActivity.primaryViewModel): [dialogState]
 * takes the movie that the edit screen returned, so the player shows it in place of the old one.
 */
class MoviePlayerViewModel : ViewModel() {
    @JvmField
    val dialogState = MutableLiveData<Movie>()
}
