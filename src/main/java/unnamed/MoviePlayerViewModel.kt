package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.quasalia.service.data.User

/**
 * The state a movie page shares with its player screen and dialogs
 * (MoviePlayerActivity.secondaryViewModel, MoviePlayerFragment's activity view model, the gift
 * dialog's parent view model): the viewing user as the gift purchase updates it, that a purchase
 * finished, and [result], posted on a tap on the player screen's body.
 */
class MoviePlayerViewModel : ViewModel() {
    @JvmField
    val currentUser = MutableLiveData<User>()

    @JvmField
    val purchaseDone = MutableLiveData<Boolean>()

    @JvmField
    val result = MutableLiveData<Any>()
}
