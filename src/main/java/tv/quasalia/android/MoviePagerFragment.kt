/*
 * Shows a swipeable pager of movies that opens on one touched movie and builds its list from
 * fragment arguments and from JSON lists stored in AppPreferences. onViewCreated picks the source
 * by list type and stores the plain list in loadedMovies. When there is more than one movie,
 * displayedMovies gets two extra leading entries that wrap around the list, so a pager position
 * equals a list index plus two. onPause and onResume convert between the two through currentPage.
 * Swiping follows the shared view model's headset, microphone and search state, and SINGLE and
 * DRAFT players start locked and are never unlocked.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.json.JSONArray
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.service.data.NaviMovies
import tv.quasalia.service.data.User
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.Display
import tv.quasalia.util.bgModel
import tv.quasalia.util.observeNonNullOn
import unnamed.AppPreferences
import unnamed.DataBindingUtil as BindingInflater
import unnamed.FragmentMoviePagerBinding
import unnamed.MoviePagerAdapter
import unnamed.MovieStatus
import unnamed.PagerUiState
import unnamed.SinglePageMovieListType

class MoviePagerFragment : Fragment() {

    /**
     * Scoped to requireActivity(), so the fragment shares the instance with its host activity, and
     * it may only be read while attached.
     */
    val viewModel: MoviePlayerFragment.SharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MoviePlayerFragment.SharedViewModel::class.java)
    }

    @JvmField
    var offsetIndex: Int = 0
    /**
     * Index into loadedMovies, not a pager position. With several movies the pager shows it at
     * currentPage + 2.
     */
    var currentPage = 0
    /**
     * Loaded count plus two, so three movies give 5.
     */
    @JvmField
    var pageCount: Int = 0
    var user: User? = null
    /**
     * Set in onViewCreated. SINGLE and DRAFT keep swiping disabled.
     */
    var playerKind: MovieStatus? = null
    /**
     * Assigned in onCreateView. The observers registered in onCreate and updateUserInput write to
     * it, so they must not run before the view exists.
     */
    lateinit var binding: FragmentMoviePagerBinding
    /**
     * One instance serves both the binding and the bgModel retry callback, and its retryFunction
     * is an empty lambda.
     */
    private val uiState: PagerUiState by lazy {
        PagerUiState(
            isLoading = false,
            isLoaded = true,
            errorCode = 0,
            retryFunction = { }
        )
    }

    /**
     * What the pager pages through, which is the wrapped copy when there are several movies and
     * otherwise the same object as loadedMovies.
     */
    var displayedMovies = NaviMovies()
    var loadedMovies = NaviMovies()

    /**
     * True from two loaded movies on. It decides whether the +2 offset and the wrapped list apply.
     */
    @get:JvmName("hasMultiplePages")
    val hasMultiplePages: Boolean
        get() = loadedMovies.movies.size > 1

    /**
     * Input is enabled only when shouldEnable holds and all three flags are explicitly false. An
     * unset (null) value is not false, so swiping stays off until each flag has been posted.
     */
    fun updateUserInput(shouldEnable: Boolean) {
        if (playerKind == MovieStatus.SINGLE || playerKind == MovieStatus.DRAFT) {
            return
        }
        val enableUserInput = if (shouldEnable) {
            viewModel.headsetConnected.value == false &&
                    viewModel.microphoneOn.value == false &&
                    viewModel.headsetDetected.value == false
        } else {
            false
        }
        binding.pager.isUserInputEnabled = enableUserInput
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashlyticsLogger.log("ScreenName : " + MoviePagerFragment::class.java.simpleName, true)

        val owner = this
        // Headset and search changes re-run the full check whatever the new value is.
        viewModel.headsetState.observeNonNullOn(owner) {
            updateUserInput(true)
        }
        viewModel.searchState.observeNonNullOn(owner) {
            updateUserInput(true)
        }
        // This rule is shared by the three observers below: true disables swiping at once, and
        // false re-enables it only when the other two flags are false and the player kind allows
        // it.
        viewModel.headsetConnected.observeNonNullOn(owner) {
            if (it) {
                binding.pager.isUserInputEnabled = false
            } else {
                if (viewModel.microphoneOn.value == false && viewModel.headsetDetected.value == false &&
                    playerKind != MovieStatus.SINGLE && playerKind != MovieStatus.DRAFT) {
                    binding.pager.isUserInputEnabled = true
                }
            }
        }
        viewModel.headsetDetected.observeNonNullOn(owner) {
            if (it) {
                binding.pager.isUserInputEnabled = false
            } else {
                if (viewModel.headsetConnected.value == false && viewModel.microphoneOn.value == false &&
                    playerKind != MovieStatus.SINGLE && playerKind != MovieStatus.DRAFT) {
                    binding.pager.isUserInputEnabled = true
                }
            }
        }
        viewModel.microphoneOn.observeNonNullOn(owner) {
            if (it) {
                binding.pager.isUserInputEnabled = false
            } else {
                if (viewModel.headsetConnected.value == false && viewModel.headsetDetected.value == false &&
                    playerKind != MovieStatus.SINGLE && playerKind != MovieStatus.DRAFT) {
                    binding.pager.isUserInputEnabled = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = BindingInflater.inflate(
            inflater,
            2131558756,
            container,
            false
        ) as FragmentMoviePagerBinding
        fragmentBinding.apply {
            setLifecycleOwner(this@MoviePagerFragment)
            // Pushes the content below the status bar by that bar's height.
            statusBarGuideline.setGuidelineBegin(
                Display.getStatusBarHeight(
                    this@MoviePagerFragment.requireContext()
                )
            )

            setUiState(this@MoviePagerFragment.uiState)

            // The retry action calls whatever retryFunction uiState holds when it is triggered.
            setBgModel(
                bgModel {
                    this@MoviePagerFragment.uiState.retryFunction()
                }
            )

            setLoading(false)
            setShowError(false)

            setOnCloseClickListener {
                activity?.finish()
            }
        }
        binding = fragmentBinding

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Converts the pager position back to a list index, so with three movies item 4 gives
        // currentPage 2.
        currentPage = if (hasMultiplePages) {
                binding.pager.getCurrentItem() - 2
            } else {
                0
            }
    }

    override fun onResume() {
        super.onResume()
        // Inverse of onPause, so list index 2 returns to pager item 4.
        val nextPage = if (hasMultiplePages) {
            currentPage + 2
        } else {
            0
        }
        // Restore scroll position to saved movie
        binding.pager.setCurrentItem(nextPage, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Removes any entries already in the bundle before super writes. Together with
        // isSaveEnabled = false, the position survives only in currentPage.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            return
        }

        // Without a movie argument the method returns before any adapter is attached.
        val touchedMovie: Movie = requireArguments().getParcelable("movie") ?: return

        val listType = arguments?.getSerializable("singlePageMovieListType")

        val isOwnKind =
            arguments?.getBoolean("isOwnKind", false) ?: false
        // The int argument is used as an ordinal into MovieStatus.values(), and an out-of-range
        // value throws ArrayIndexOutOfBoundsException.
        playerKind = MovieStatus.values()[arguments?.getInt("playerKind") ?: 4]
        val movies: MutableList<NaviMovies.Movie> = mutableListOf()

        // A single entry with a null thumbnail turned into an empty string. hasMultiplePages is
        // then false, so no offset applies.
        if (listType == SinglePageMovieListType.ONE_MOVIE) {
            movies.add(
                NaviMovies.Movie(secret = touchedMovie.secret, thumbnailUrl = touchedMovie.thumbnailUrl ?: "")
            )
        } else if (listType == SinglePageMovieListType.OTHER_MOVIE_LIST) { // scroll list of other movie
            val json = AppPreferences.getInstance(context).getOtherMovieList()
            if (json.isNotEmpty()) {
                JSONArray(json).let { array ->
                    val listOfMovies: MutableList<Movie> = mutableListOf()
                    (0 until array.length()).forEach {
                        // optJSONObject returns null for entries that are not objects, so those
                        // are skipped.
                        array.optJSONObject(it)?.let { jsonObj ->
                            listOfMovies.add(Movie.fromJson(jsonObj))
                        }
                    }
                    for (otherMovie in listOfMovies) {
                        movies.add(
                            NaviMovies.Movie(secret = otherMovie.secret, thumbnailUrl = otherMovie.thumbnailUrl ?: "")
                        )
                    }
                    // Gives the touched movie's list index, or -1 when no secret matches.
                    this.currentPage = listOfMovies.indexOfFirst { it.secret == touchedMovie.secret }
                }
            } else {
                // An empty stored list closes the activity, but the code below still runs with an
                // empty list.
                activity?.finish()
            }
        } else if (listType == SinglePageMovieListType.OTHER_MOVIE_THUMBNAIL_LIST) {
            val json = AppPreferences.getInstance(context).getOtherMovieThumbnailList()
            if (json.isNotEmpty()) {
                JSONArray(json).let { array ->
                    val listOfMovieThumb: MutableList<MovieThumbnail> = mutableListOf()
                    (0 until array.length()).forEach {
                        array.optJSONObject(it)?.let { jsonObj ->
                            listOfMovieThumb.add(MovieThumbnail(jsonObj))
                        }
                    }

                    // A thumbnail missing its secret or URL is skipped through continue, so movies
                    // can be shorter than listOfMovieThumb and the index is searched in movies.
                    for (thumb in listOfMovieThumb) {
                        movies.add(
                            NaviMovies.Movie(
                                secret = thumb.secret ?: continue,
                                thumbnailUrl = thumb.thumbnailUrl ?: continue
                            )
                        )
                    }
                    // Falls back to the first page when the touched movie is absent.
                    this.currentPage = Math.max(movies.indexOfFirst {
                        it.secret == touchedMovie.secret
                    }, 0)
                }
            } else {
                activity?.finish()
            }
        }

        loadedMovies = NaviMovies(movies, 0L)
        pageCount = (loadedMovies.movies.size) + 2
        // rebuild entire movie loop
        displayedMovies = if (hasMultiplePages) {
            NaviMovies(
                with(loadedMovies.movies) {
                    if (isEmpty()) return@with arrayListOf<NaviMovies.Movie>()

                    val source = this
                    ArrayList<NaviMovies.Movie>(size + 2).apply {
                        for (index in 0..source.size + 2) {
                            // For size 3 the expression reduces to (index + 1) % 3.
                            add(source[(index + source.size - 2) % source.size]) // + size to handle negative numbers correctly
                        }
                    }
                },
                loadedMovies.updated
            )
        } else {
            loadedMovies
        }

        binding.pager.registerOnPageChangeCallback(ScreenPageChangeListener(this))

        val logContext: PlayMovieLog.Context? = arguments?.getSerializable(
            "logContext"
        ) as? PlayMovieLog.Context
        val tagId: Int = arguments?.getInt(
            "selectHashTagId"
        ) ?: 0
        val openComments: Boolean = arguments?.getBoolean(
            "openComments"
        ) ?: false

        binding.setLoading(false)
        // The adapter receives the fragment together with the values read from the arguments.
        binding.pager.adapter = MoviePagerAdapter(
            this,
            isOwnKind,
            logContext,
            tagId,
            openComments
        )
        binding.pager.adapter?.notifyItemRangeChanged(
            0,
            displayedMovies.movies.size
        )
        // Keeps one page on each side of the current page alive.
        binding.pager.offscreenPageLimit = 1
        // Swiping starts off for SINGLE and DRAFT, and the observers can only disable it further.
        binding.pager.isUserInputEnabled =
            playerKind != MovieStatus.SINGLE && playerKind != MovieStatus.DRAFT
        // The pager does not save or restore its own position, and onResume sets it from
        // currentPage.
        binding.pager.isSaveEnabled = false
    }
}
