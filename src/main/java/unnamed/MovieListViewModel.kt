package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The hashtag movie list screen's state (the view model of activity_hash_tag_movie_list's binding,
 * MovieListFragmentBinding): whether the load error view shows (the binding hides the grid while
 * it does) and the screen's one-off UI events.
 */
class MovieListViewModel : ViewModel() {
    @JvmField
    val errorVisible = MutableLiveData(false)

    val uiEvents = MutableSharedFlow<Any>()

    /** The tag's title as the movie answer names it (ResultHandler kind 4 sets it, without a leading #). */
    @JvmField
    val titleState = MutableStateFlow("")

    /** The tag's movie count (negative: not known, so not shown). */
    @JvmField
    val movieCount = MutableStateFlow(-1)
}

/** The name HashTagMovieListActivity gives its view model. */
typealias HashTagMovieListViewModel = MovieListViewModel
