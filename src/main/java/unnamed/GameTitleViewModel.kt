package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.quasalia.service.data.GameTitle

/**
 * The game title search page's state, as its binding (GameSearchItemBinding2 on fragment_search_game_title) reads it:
 * whether a search is running, whether the last one failed, and the titles found.
 */
class GameTitleViewModel : ViewModel() {
    @JvmField
    val loading = MutableLiveData(false)

    @JvmField
    val error = MutableLiveData(false)

    @JvmField
    val results = MutableLiveData<List<GameTitle>>()
}
