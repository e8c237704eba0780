package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The movie page's own model (MoviePlayerFragment.fragmentViewModel): the page's playback state, the
 * viewer's follow state toward the movie's user, and the layout values that MovieActionHandler sets
 * once the movie's details arrive (wide pager layout, offsets, gift button, loaded flag).
 */
class PlayerViewModel : ViewModel() {
    @JvmField val playbackState = MutableLiveData(PlaybackState.UNKNOWN)
    @JvmField val followState = MutableLiveData<FollowState>()
    @JvmField val isWideLayout = MutableLiveData(false)
    @JvmField val bottomOffset = MutableLiveData(0)
    @JvmField val overlayOffset = MutableLiveData(0)
    @JvmField val marginTop = MutableLiveData(0)
    @JvmField val seekBarMarginBottom = MutableLiveData(0)
    @JvmField val giftEnabled = MutableLiveData(false)
    /** The movie gift sheet's names: the comment text it empties after a gift, whether a dialog holds playback, the play request after a gift. */
    @JvmField val searchQuery = MutableLiveData<String>()
    @JvmField val dialogVisible = MutableLiveData(false)
    @JvmField val playEvent = MutableLiveData<Boolean>()
    @JvmField val isMovieLoaded = MutableLiveData(false)

    /** Whether the page's controls show (DispatchingLambda kind 12 posts it against the overlay's visibility). */
    @JvmField val controlsVisible = MutableLiveData<Boolean>()

    /** Set when the page's event thumbnail has loaded (SessionDataSource kind 8). */
    @JvmField val refreshRequested = MutableLiveData<Boolean>()

    /**
     * Lays the comment overlay over the page (MultiTypeDelegate's showEventFragment kind, which adds the
     * overlay with the movie's secret, event kind, creator and draft arguments; R8 typed the field by
     * that one lambda). MoviePlayerFragment sets it to its openComments; MovieActionHandler calls it
     * once for the openComments argument.
     */
    @JvmField var multiTypeDelegate: (() -> Unit)? = null

    /**
     * The live player's id that the event ranking sheet is handed ("playerId"): a movie page plays no
     * live, so it stays empty.
     */
    @JvmField var playerId: String = ""

    /**
     * Whether the page's player is released (PlayerBroadcastReceiver's play/pause acts only while it is
     * false): false once the page prepares its movie, true once its player is released.
     */
    @JvmField val isStopped = MutableLiveData<Boolean>()

    /** The seek bar's drag state (MovieSeekControllerConstraintView updates it by compare-and-set). */
    @JvmField val seekState = MutableStateFlow(LivegameUiState())

    /** Whether the page's player plays (MoviePlayerListener.onIsPlayingChanged). */
    @JvmField val isPlaying = MutableLiveData(false)

    /** The player's failure text (MoviePlayerListener.onPlayerError sets it with the ERROR state). */
    @JvmField val errorMessage = MutableLiveData<String>()

    fun updateState(state: PlaybackState) {
        playbackState.value = state
    }
}
