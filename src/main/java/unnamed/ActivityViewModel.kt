package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.quasalia.service.data.GameTitle

/**
 * The game search screen's activity-scoped view model, shared by its pages (the search result, the
 * game maker's titles): the bar's title, hint, button text and search word, whether the progress,
 * the search bar and the search panel show, the page background, the game title picked and the
 * pages' events.
 */
class ActivityViewModel : ViewModel() {
    @JvmField val title = MutableLiveData<String>()
    @JvmField val hint = MutableLiveData<String>()
    @JvmField val buttonText = MutableLiveData<String>()
    @JvmField val searchWord = MutableLiveData<String?>()
    @JvmField val progressVisible = MutableLiveData<Boolean>()
    /** The progress flag as the maker search's opener clears it ([progressVisible]). */
    val loading: MutableLiveData<Boolean> get() = progressVisible
    @JvmField val showSearchBar = MutableLiveData<Boolean>()
    @JvmField val showSearchPanel = MutableLiveData<Boolean>()
    @JvmField val backgroundDrawableRes = MutableLiveData<Int>()
    @JvmField val selectedGameTitle = MutableLiveData<GameTitle>()
    @JvmField val events = MutableLiveData<Any>()
}
