package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.LiveState

/**
 * One movie of the movie player (MoviePlayerActivity's pager pages): the layout fragment_movie_player
 * bound as [LiveState].
 *
 * Written ahead of what it plays, so that its helpers can name it: the player (PlayerHolder), its
 * view models (viewModel, movieFragmentViewModel), addViews and the play log of
 * [logPlayAndCheckPermission] come once Movie, PlayerHolder and the movie view models are in the build.
 */
class MoviePlayerFragment : BaseFragment() {

    lateinit var binding: LiveState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie_player, container, false)
        return binding.root
    }

    /**
     * State the player pages share through their activity: the headset and search states and the
     * three flags that stop the pager from swiping while set (all start false), and whether the user
     * drags the pager.
     */
    class SharedViewModel : ViewModel() {
        val headsetState = MutableLiveData<Any>()
        val searchState = MutableLiveData<Any>()
        val headsetConnected = MutableLiveData(false)
        val headsetDetected = MutableLiveData(false)
        val microphoneOn = MutableLiveData(false)

        /** Set while the user drags the pager (ScreenPageChangeListener). */
        var userScrolling = false
    }

    companion object {
        /** Logs that the movie started playing; the log is sent once Movie's play log is in the build. */
        @JvmStatic
        fun logPlayAndCheckPermission(fragment: MoviePlayerFragment) {
        }
    }
}
