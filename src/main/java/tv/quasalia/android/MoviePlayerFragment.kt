package tv.quasalia.android

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import tv.quasalia.service.data.EventSessionStatus
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanrank.SuperfanRank
import unnamed.AuthTokenStore
import unnamed.LiveState
import unnamed.MovieStatus
import unnamed.PlayerViewModel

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

    /** The page's own model: playback and follow state, layout values (MovieActionHandler sets them). */
    lateinit var fragmentViewModel: PlayerViewModel

    /** The viewer's superfan rank toward the movie's user (from the movie's details). */
    @JvmField
    var superfanRank = SuperfanRank.NONE

    /** The shown movie's secret (the id in the movie's API paths). */
    @JvmField
    var currentTitle: String? = null

    @JvmField
    var movieUserId = 0L

    /** The signed-in viewer's id (0 when signed out). */
    @JvmField
    var currentUserId = 0L

    @JvmField
    var eventSessionStatus: EventSessionStatus? = null

    /** Set once the page has handled its openComments argument. */
    @JvmField
    var isPlayerPrepared = false

    /**
     * Loads the movie's thumbnail into the preview image (ImageTargetHolder kind 0's body): portrait
     * images fill it, others are fitted inside; a failed or pending load clears it.
     */
    @JvmField
    val thumbnailTarget: Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            if (bitmap != null) {
                binding.previewImage.scaleType =
                    if (bitmap.width < bitmap.height) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
                binding.previewImage.setImageBitmap(bitmap)
            }
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {
            binding.previewImage.setImageDrawable(null)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            binding.previewImage.setImageDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        currentUserId = AuthTokenStore.current?.userId ?: 0L
    }

    /** How the player lists its movies: the pager's moviePlayerType argument (MoviePagerAdapter). */
    fun getPageMode(): MovieStatus =
        MovieStatus.values()[arguments?.getInt("moviePlayerType", MovieStatus.PAGER_LIST.ordinal) ?: MovieStatus.PAGER_LIST.ordinal]

    /**
     * Shows the movie's title: its structured title's parts in order. The parts' hashtag links come
     * with BindingAdaptersKt.setMovieTitle (HashtagClickHandler).
     */
    fun showStructuredTitle(movie: Movie) {
        binding.movieTitle.text = movie.structuredTitle?.elements?.joinToString("") { it.body }.orEmpty()
    }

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
