package tv.quasalia.android

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.json.JSONObject
import tv.quasalia.broadcastreceiver.ShareSheetBroadcastReceiver
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.EventSessionStatus
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanrank.SuperfanRank
import unnamed.ActionLauncher
import unnamed.AuthTokenStore
import unnamed.ErrorReporter
import unnamed.FragmentArgumentProvider
import unnamed.FragmentViewModel2
import unnamed.ImageLoader
import unnamed.MovieActionHandler
import unnamed.MovieEditClickListener
import unnamed.ControlClickListener
import unnamed.LiveState
import unnamed.MovieCommentFragment
import unnamed.MovieGiftHost
import unnamed.ApiClient
import unnamed.ResultCallback6
import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tv.quasalia.service.data.MovieGiftItem
import tv.quasalia.service.data.User
import unnamed.MovieStatus
import unnamed.PlaybackState
import unnamed.PlayerBroadcastReceiver
import unnamed.PlayerViewModel
import unnamed.ReleaseAction
import unnamed.LiveViewerFlowCollector
import unnamed.ActionHolder
import unnamed.FragmentSeekListener
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One movie of the movie player (MoviePlayerActivity's pager pages): the layout fragment_movie_player
 * bound as [LiveState].
 *
 * The page loads its movie (the "movieSecret" argument) by GET /v5/movie/{secret} and hands the answer
 * to MovieActionHandler (kind 2), which binds the movie, the viewer's ranks and follow state and then
 * calls [preparePlayback]; the thumbnail of the "movieThumbnailUrl" argument shows meanwhile.
 *
 * The openComments argument (PlayerViewModel.multiTypeDelegate, called once the movie is bound) lays
 * the comment overlay (MovieCommentFragment) over the page; the overlay reads the page's [viewModel].
 *
 * Still to come, once their classes are in the build: the player holder (PlayerHolder),
 * addViews, and the play log of
 * [logPlayAndCheckPermission].
 */
class MoviePlayerFragment : BaseFragment(), MovieGiftHost, ProfileScreen {

    lateinit var binding: LiveState

    /** The page's own model: playback and follow state, layout values (MovieActionHandler sets them). */
    lateinit var fragmentViewModel: PlayerViewModel

    /** The comment overlay's view of the page: the shown movie, the comment bar's text, whether the overlay is open. */
    lateinit var viewModel: FragmentViewModel2

    /** The model the overlay's pull to refresh goes through (the same one). */
    val movieFragmentViewModel: FragmentViewModel2 get() = viewModel

    /** The viewer's superfan rank toward the movie's user (from the movie's details). */
    @JvmField
    var superfanRank = SuperfanRank.NONE

    /** The shown movie's secret (the id in the movie's API paths). */
    @JvmField
    var currentTitle: String? = null

    @JvmField
    var movieUserId = 0L

    /** The back callback DispatchingLambda kind 12 enables while the overlay shows (nothing in the tree registers one). */
    @JvmField
    var onBackPressedCallback: androidx.activity.OnBackPressedCallback? = null

    /** The signed-in viewer's id (0 when signed out). */
    @JvmField
    var currentUserId = 0L

    @JvmField
    var eventSessionStatus: EventSessionStatus? = null

    /** Set once the page has handled its openComments argument. */
    @JvmField
    var isPlayerPrepared = false

    /** The movie's media, built by MovieActionHandler from the movie's file with [chatViewModelLazy]'s factory. */
    @JvmField
    var mediaItem: MediaSource? = null

    /** The data source the movie's media reads through (FragmentArgumentProvider's default kind wraps it). */
    @JvmField
    val superfanViewModelLazy: Lazy<DataSource.Factory> = lazy { DefaultDataSource.Factory(requireContext()) }

    /** The factory of the movie's media (progressive or HLS by the file's URI): FragmentArgumentProvider's default kind. */
    @JvmField
    val chatViewModelLazy: Lazy<Any?> = lazy(FragmentArgumentProvider(this, 6) as () -> Any?)

    /** The page's position in its pager's list (the "movieListIndex" argument; 0 for a page on its own): a movie view mark's position. */
    @JvmField
    val currentTimeValue: Lazy<Int> = lazy { arguments?.getInt("movieListIndex") ?: 0 }

    /** The page's player, made by [preparePlayback]; released with the view. */
    @JvmField
    var player: ExoPlayer? = null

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

    /**
     * The page's broadcast receivers (PlayerBroadcastReceiver kinds): 0 pauses on the headset monitor's
     * "intentHeadsetDisconnected", 1 releases the player when another movie player opens
     * ("intentReleasePlayer"), 2 plays or pauses this page's player ("intentStopOrStartPlayer").
     */
    private val playerReceivers = listOf(
        "intentHeadsetDisconnected" to PlayerBroadcastReceiver(this, 0),
        "intentReleasePlayer" to PlayerBroadcastReceiver(this, 1),
        "intentStopOrStartPlayer" to PlayerBroadcastReceiver(this, 2),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        viewModel = ViewModelProvider(this)[FragmentViewModel2::class.java]
        fragmentViewModel.multiTypeDelegate = { openComments() }
        currentUserId = AuthTokenStore.current?.userId ?: 0L
        playerReceivers.forEach { (action, receiver) ->
            ContextCompat.registerReceiver(requireContext(), receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        playerReceivers.forEach { (_, receiver) -> requireContext().unregisterReceiver(receiver) }
        super.onDestroy()
    }

    /** How the player lists its movies: the pager's moviePlayerType argument (MoviePagerAdapter). */
    fun getPageMode(): MovieStatus = FragmentArgumentProvider(this, 5).invoke() as MovieStatus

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The comment bar's gift tap opens the gift sheet (LiveViewerFlowCollector kind 1), for the viewer
        // that userRequest loads when the model holds none yet.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.sendEvent.asFlow().collect(LiveViewerFlowCollector(this@MoviePlayerFragment, 1)) }
        viewModel.userRequest.observe(viewLifecycleOwner) { loadViewer() }
        // The seek controller takes drags while the seek state is active (LiveViewerFlowCollector kind 0);
        // a drag in its strip seeks through the page (FragmentSeekListener; the release action beginSeek
        // returns is held in an ActionHolder, which starts with one that does nothing).
        viewLifecycleOwner.lifecycleScope.launch { fragmentViewModel.seekState.collect(LiveViewerFlowCollector(this@MoviePlayerFragment, 0)) }
        binding.seekController.onSeekListener = FragmentSeekListener(this, ActionHolder().apply { action = ReleaseAction { } })
        // The seek bar spans the movie's duration and shows the position a drag points at, which the
        // drag's end seeks the player to.
        viewLifecycleOwner.lifecycleScope.launch {
            fragmentViewModel.seekState.collect { state ->
                binding.seekBar.max = state.duration
                if (state.isSeeking) binding.seekBar.progress = state.seekPosition
            }
        }
        // The gift sheet's end after a gift asks the page to play again (MovieGiftDialogFragment.onDismiss).
        fragmentViewModel.playEvent.observe(viewLifecycleOwner) { play -> if (play == true && canPlay()) player?.playWhenReady = true }
        // A page of the hub's HOME tab stays resumed while the hub shows another tab (HomePagerAdapter's pages
        // are the activity's): it follows the HOME tab's visibility (HomeFragment.setMenuVisibility, which posts
        // each change but the first, made before the tab is added).
        if (parentFragment?.arguments?.getBoolean("homeTab") == true) {
            homeTab = requireActivity().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            (FragmentArgumentProvider(this, 0).invoke() as HomeFragment.HomeViewModel).menuVisible
                .observe(viewLifecycleOwner) { player?.playWhenReady = canPlay(); updateSeekActive() }
        }
        viewModel.isCommentOpen.observe(viewLifecycleOwner) { open ->
            val overlay = childFragmentManager.findFragmentById(R.id.id_01d3)
            if (!open && overlay != null) childFragmentManager.beginTransaction().remove(overlay).commitAllowingStateLoss()
        }
        arguments?.getString("movieThumbnailUrl")?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.getInstance().load(it).into(thumbnailTarget)
        }
        loadMovieFromArguments()
    }

    /** Loads the movie of the arguments' "movieSecret" (on creation, and again from ActionClickListener kinds 0 and 1). */
    override fun loadMovieFromArguments() {
        val secret = arguments?.getString("movieSecret") ?: return
        val context = requireContext()
        fragmentViewModel.updateState(PlaybackState.PREPARE)
        ApiRequest(context).getMovieBySecret(secret, object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                if (result != null && getView() != null) {
                    MovieActionHandler(this@MoviePlayerFragment, context, 2).invoke(result)
                }
            }

            override fun onError(error: ApiError?) {
                ErrorReporter.report(error, null)
                fragmentViewModel.updateState(PlaybackState.ERROR)
            }
        })
    }

    /**
     * The share button: the system share sheet with the movie's title and link; the app the viewer
     * picks is reported to ShareSheetBroadcastReceiver (its movie share log; the sheet fills the pick into the
     * callback's intent, which only a mutable PendingIntent takes).
     */
    fun setShareClickListeners(context: Context, movie: Movie) {
        binding.shareButton.setOnClickListener {
            val text = getString(R.string.share_text_for_movie, binding.movieTitle.text, "https://video-share.example/m/${movie.secret}")
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            val chosen = Intent(context, ShareSheetBroadcastReceiver::class.java)
                .setAction("tv.quasalia.action.MOVIE_SHARE")
                .putExtra("key_movie_share_user_id", movie.userId)
                .putExtra("key_movie_share_secret", movie.secret)
            val picked = PendingIntent.getBroadcast(context, 0, chosen, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            startActivity(Intent.createChooser(send, null, picked.intentSender))
        }
    }

    /**
     * The movie's user name opens the user's page; on the viewer's own published movie (the
     * isOwnPublished argument) the edit button opens the movie's edit screen.
     */
    fun setClickListeners(context: Context, movie: Movie) {
        viewModel.movieState.value = movie
        binding.userName.setOnClickListener {
            startActivity(UserActivity.createIntent(context, movie.userId))
        }
        binding.playerView.setOnClickListener(ControlClickListener(binding, this, 0))
        val own = FragmentArgumentProvider(this, 4).invoke() == true
        binding.editButton.visibility = if (own) View.VISIBLE else View.GONE
        binding.editButton.setOnClickListener(if (own) MovieEditClickListener(this, movie, context) else null)
    }

    /**
     * Lays the comment overlay over the page (in the container id_01d3) with the movie's secret,
     * creator, event session and draft state, as the overlay reads its arguments.
     */
    fun openComments() {
        if (childFragmentManager.findFragmentById(R.id.id_01d3) != null) return
        val overlay = MovieCommentFragment()
        overlay.arguments = Bundle().apply {
            putString("MOVIE_SECRET_KEY", currentTitle)
            putLong("MOVIE_CREATOR_ID_KEY", movieUserId)
            putInt("EVENT_KIND_KEY", (eventSessionStatus ?: EventSessionStatus.NOT_JOINED).value)
            putBoolean("MOVIE_IS_DRAFT_KEY", getPageMode() == MovieStatus.DRAFT)
        }
        viewModel.isCommentOpen.value = true
        childFragmentManager.beginTransaction().add(R.id.id_01d3, overlay).commitNowAllowingStateLoss()
        // The bar's gift button shows for a movie that takes gifts (MovieActionHandler sets giftEnabled).
        overlay.getBinding().commentEditView.setIsGiftEnabled(fragmentViewModel.giftEnabled.value == true)
    }

    /** Runs on the main thread after a gift (the purchase animation's end). */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** The purchase animation's pending end, while it shows. */
    @JvmField
    var hideControlsRunnable: Runnable? = null

    /** The app navigation's model (its bar shows again after a gift). */
    val navigationViewModelLazy: Lazy<Any?> = lazy(FragmentArgumentProvider(this, 1) as () -> Any?)

    /** The model the gift sheet asks to play again after a gift (the page's own). */
    val movieDataViewModel: PlayerViewModel get() = fragmentViewModel

    /** Loads the movie again (after a gift that followed its user): its follow state and ranks bind anew. */
    override fun loadUserInfo(force: Boolean) {
        val secret = currentTitle ?: return
        val context = requireContext()
        ApiRequest(context).getMovieBySecret(secret, object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                if (result != null && getView() != null) MovieActionHandler(this@MoviePlayerFragment, context, 2).invoke(result)
            }

            override fun onError(error: ApiError?) {
                ErrorReporter.report(error, null)
            }
        })
    }

    /**
     * The viewer for the gift tap (the model's userRequest): GET /v4/mypage into the model's user, which
     * a waiting UserLoadObserver hands on to [showGiftDialog].
     */
    fun loadViewer() {
        val context = requireContext()
        ApiClient(context).getMyPage(object : ResultCallback6<JSONObject> {
            override fun onSuccess(me: JSONObject?) {
                if (me != null && getView() != null) viewModel.user.value = User(me)
            }

            override fun onError(error: unnamed.ApiError?) {
                ErrorReporter.report(error, null)
            }
        })
    }

    /**
     * The page's tap (ControlClickListener kind 0, set on the player view): it plays when it was
     * paused and pauses when it was playing. GUESS: the tree holds no body for it; the call's shape
     * (the player's playing state in) and its place (the tap on the page) give this.
     */
    @JvmName("R")
    fun togglePlayback(wasPlaying: Boolean) {
        player?.playWhenReady = !wasPlaying
    }

    /** What the gift sheet runs when it goes (LiveViewerFlowCollector kind 1): the page plays again. */
    fun createActionRunner(): ActionLauncher = createSeekPlaybackCallback()

    /**
     * The movie gift sheet over the page for [viewer], with the items one can send (GET /v5/movies/items),
     * as the first commit's DispatchRunnable9 kind 4 opens it: the player pauses while it shows and
     * [onClose] runs when its view goes.
     */
    fun showGiftDialog(viewer: User, onClose: ActionLauncher) {
        val secret = currentTitle?.takeIf { it.isNotEmpty() } ?: return
        if (!isResumed || childFragmentManager.findFragmentByTag("movieGiftItemListFragment") != null) return
        ApiRequest(requireContext()).getMovieGiftItems(object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject?) {
                val items = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(MovieGiftItem::class.java).fromJson(result.toString()) ?: return
                if (!isResumed || childFragmentManager.findFragmentByTag("movieGiftItemListFragment") != null) return
                player?.playWhenReady = false
                // The pages' shared viewer, which the sheet's buy coins button and its coin update read.
                ViewModelProvider(requireActivity())[SharedViewModel::class.java].currentUser.value = viewer
                MovieGiftDialogFragment.onDestroyCallback = { onClose() }
                MovieGiftDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("user", viewer)
                        putString("movieSecret", secret)
                        putParcelable("movieGiftItem", items)
                    }
                }.show(childFragmentManager, "movieGiftItemListFragment")
            }

            override fun onError(error: ApiError?) {
                ErrorReporter.report(error, null)
            }
        })
    }

    /** Hides the page's controls layer (the option and event buttons do while it shows). */
    fun hideMovieControls() {
        binding.setControlsVisible(false)
    }

    /**
     * A seek drag starts on the seek controller (MovieSeekControllerConstraintView): the page's
     * controls show while it lasts; the returned action is called when the drag ends. GUESS: the
     * tree holds no body for it; the controls simply stay as the drag left them.
     */
    fun beginSeek(): ReleaseAction {
        binding.setControlsVisible(true)
        return ReleaseAction { }
    }

    /**
     * What a sheet opened from the page (the gift button's fan ranking, the event's ranking) runs
     * when it goes: GUESS (no body in the tree): the page plays again while it is resumed, as
     * onResume would have it.
     */
    fun createSeekPlaybackCallback(): ActionLauncher = ActionLauncher {
        if (canPlay()) {
            player?.playWhenReady = true
        }
    }

    /**
     * The page's per-movie background drawables: none of them is in the tree (no drawable or
     * resource names them), so there is nothing to bind yet.
     */
    fun bindBackgroundDrawables(context: Context, movie: Movie) {
    }

    /**
     * Plays [mediaItem] in the page's player view: the player is made once, its states go to
     * fragmentViewModel's playbackState, and it plays while the page is resumed.
     */
    fun preparePlayback() {
        val source = mediaItem ?: return
        val exoPlayer = player ?: createPlayer().also { player = it }
        fragmentViewModel.isStopped.value = false
        exoPlayer.setMediaSource(source)
        exoPlayer.playWhenReady = canPlay()
        exoPlayer.prepare()
    }

    /**
     * The page's player, shown in its player view: its listener (MoviePlayerListener) hands its states to
     * fragmentViewModel (playbackState, the seek state's duration, isPlaying) and marks the views.
     */
    fun createPlayer(): ExoPlayer =
        ExoPlayer.Builder(requireContext()).build().also { created ->
            created.addListener(MoviePlayerListener(this))
            binding.playerView.player = created
        }

    /** Pauses the page's player (the headset was unplugged). */
    fun pausePlayer(byHeadset: Boolean) {
        player?.playWhenReady = false
    }

    /** Releases the page's player (another movie player opened); the page prepares again when resumed. */
    fun releasePlayer() {
        player?.release()
        player = null
        if (view != null) binding.playerView.player = null
        fragmentViewModel.isStopped.value = true
    }

    /** The hub's HOME tab, for a page of it. */
    private var homeTab: HomeFragment? = null

    /** Whether the page plays: while it is resumed and, for a page of the hub's HOME tab, while that tab shows. */
    private fun canPlay(): Boolean = isResumed && homeTab?.isMenuVisible != false

    override fun onResume() {
        super.onResume()
        if (player == null) preparePlayback()
        player?.playWhenReady = canPlay()
        updateSeekActive()
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        updateSeekActive()
    }

    /**
     * The seek strip takes drags while the page plays (shown and resumed): the seek state's isActive,
     * which the seek controller follows. GUESS: the tree holds no writer of it.
     */
    private fun updateSeekActive() {
        fragmentViewModel.seekState.update { it.copy(isActive = canPlay()) }
    }

    override fun onDestroyView() {
        player?.release()
        player = null
        super.onDestroyView()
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
        /** The gift sheet's names: the viewer (searchState, also its currentUser and userLiveData) and the gift items it loaded. */
        @JvmField val currentUser = searchState
        @JvmField val userLiveData = searchState
        @JvmField val giftItems = MutableLiveData<MovieGiftItem>()
        @JvmField val loaded = MutableLiveData<Any>()
        val headsetDetected = MutableLiveData(false)
        val microphoneOn = MutableLiveData(false)

        /** Set while the user drags the pager (ScreenPageChangeListener). */
        var userScrolling = false
    }

    companion object {
        /** The page of [movie] on its own (MovieActivity's page): its secret and thumbnail, as the pager's pages get them. */
        @JvmStatic
        fun newInstance(movie: Movie): MoviePlayerFragment = MoviePlayerFragment().apply {
            arguments = Bundle().apply {
                putString("movieSecret", movie.secret)
                putString("movieThumbnailUrl", movie.thumbnailUrl)
                putInt("moviePlayerType", MovieStatus.SINGLE.ordinal)
            }
        }

        /** Logs that the movie started playing; the log is sent once Movie's play log is in the build. */
        @JvmStatic
        fun logPlayAndCheckPermission(fragment: MoviePlayerFragment) {
        }
    }
}
