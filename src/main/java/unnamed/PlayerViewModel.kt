package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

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
    @JvmField val isMovieLoaded = MutableLiveData(false)

    /** Set when the page's event thumbnail has loaded (EventThumbnailCallback). */
    @JvmField val refreshRequested = MutableLiveData<Boolean>()

    fun updateState(state: PlaybackState) {
        playbackState.value = state
    }
}
