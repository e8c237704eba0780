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
    /** The word typed in the screen's bar (the titles page searches it). */
    @JvmField val backgroundDrawableRes = MutableLiveData<String>()
    val typedWord: MutableLiveData<String> get() = backgroundDrawableRes
    @JvmField val selectedGameTitle = MutableLiveData<GameTitle>()
    @JvmField val events = MutableLiveData<Any>()

    // The names the screen (SearchGameActivity) observes the pages' values under (SearchGameCallbacks' kinds).
    val searchActive: MutableLiveData<Boolean> get() = showSearchPanel
    val searchLoading: MutableLiveData<Boolean> get() = progressVisible
    val recommendVisible: MutableLiveData<Boolean> get() = showSearchBar
    /** The page's title in the screen's header. */
    val backEvent: MutableLiveData<String> get() = title
    /** The bar's hint. */
    val clearEvent: MutableLiveData<String> get() = hint
    val resultReady: MutableLiveData<GameTitle> get() = selectedGameTitle
    /** The page's word, shown in the bar. */
    val selectedTab: MutableLiveData<String?> get() = searchWord
    /** The bar's typed word into [events] and [typedWord]. */
    @JvmField val queryWatcher: android.text.TextWatcher = SearchGameQueryWatcher(this)
}
