/*
 * Pages through the movies of one tag in a grid, with pull-to-refresh, an inline paging-error row
 * and a full-screen error view. loadNextPage sets hasLoaded as the "request in flight" flag and
 * shows a progress row when movies already exist. It then starts a request whose result and error
 * go to PageResultObserver, and loadPage builds the URL from the tag id and pageCursor.
 * finishLoading removes the progress row; showPagingError turns that row into a retry row, or
 * shows the full error view when nothing has loaded. The listeners set up in onCreate share
 * movies, pageCursor and pagingFailed: refresh and retry reset them before calling loadNextPage
 * again.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewCompositionStrategy
import tv.quasalia.util.ErrorRetryListener
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.NetworkRefreshLayout
import unnamed.ApiClient2
import unnamed.MovieSelectListener
import unnamed.R
import io.repro.android.Repro
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieListItem
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.service.data.Tag
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.observeOn
import tv.quasalia.util.setupStatusBar
import unnamed.MovieListFragmentBinding as ActivityHashTagMovieListBinding
import unnamed.AppPreferences
import unnamed.BaseComponentActivity
import unnamed.BaseContract
import unnamed.FetchHandler
import unnamed.HashTagMovieListViewModel
import unnamed.HashTagValueProvider
import unnamed.IntentUtils
import unnamed.LazyValue
import unnamed.LifecycleState
import unnamed.MovieListHolder
import unnamed.MovieListItemType
import unnamed.MovieStatus as MovieListSource
import unnamed.DelayedLifecycleObserver as MoviePageRequest
import unnamed.PageResultObserver
import unnamed.ScrollListener3
import unnamed.SinglePageMovieListType as ThumbnailSource
import unnamed.ViewUtils2

class HashTagMovieListActivity : BaseComponentActivity(), Recoverable {
    var isLoadingMore: Boolean = false

    /**
     * 0 means the first page, and no cursor parameter is sent; any positive value is sent as the
     * cursor query parameter.
     */
    var pageCursor: Long = 0L

    /**
     * True while a page request is in flight. loadNextPage sets it; finishLoading and
     * showPagingError clear it; loadNextPage does nothing while it is true.
     */
    var hasLoaded: Boolean = false

    var isReloading: Boolean = false

    /**
     * Set when a page after the first fails; cleared by the paging-error row's reload and by
     * pull-to-refresh.
     */
    var pagingFailed: Boolean = false

    private val bundler = ActivityBundler()

    val binding : ActivityHashTagMovieListBinding by ActivityBindingProperty(2131558455)

    /**
     * Although named like a string, its value is cast to Tag? wherever it is read.
     */
    private val tagName = LazyValue(HashTagValueProvider(this,
        0
    ))

    private val viewModelLazy = LazyValue(HashTagValueProvider(this,
        1
    ))

    /**
     * Read by showPagingError to choose between the inline error and the full error view, and
     * serialized whole by onMovieSelected.
     */
    var movies = ArrayList<Movie>()

    var pendingMovies = ArrayList<Movie>()

    // val actionListener = MonthRankingListener(this): the Compose header's listener (HashTagScreenContent kind 2, not in the tree)

    val viewModel: HashTagMovieListViewModel
        get() = viewModelLazy.value as HashTagMovieListViewModel

    fun finishLoading(refreshing: Boolean) {
        // Does nothing when no request is in flight, so calling it twice is harmless.
        if (hasLoaded) {
            val adapter = binding.movieGrid.adapter
            if (adapter != null) {
                val movieListHolder = adapter as MovieListHolder
                // -1 means the adapter has no progress row.
                val position = movieListHolder.progressPosition
                // 読み込み中の行を取り除く
                if (position != -1) {
                    movieListHolder.items.removeAt(position)
                    // The notify call still uses the old index, because progressPosition is reset
                    // to -1 only afterwards. Swapping these two lines would notify position -1.
                    movieListHolder.notifyItemRemoved(movieListHolder.progressPosition)
                    movieListHolder.progressPosition = -1
                }
            }
            binding.refreshLayout.setRefreshing(refreshing)
            hasLoaded = false
        }
    }

    /**
     * Chooses between two errors. With movies already shown, the progress row becomes a retry row;
     * otherwise, as when the first page fails with an empty list, the full error view is shown and
     * the spinner stops.
     */
    fun showPagingError() {
        if (hasLoaded && !movies.isEmpty()) {
            pagingFailed = true
            val adapter = binding.movieGrid.adapter
            if (adapter != null) {
                val movieListHolder = adapter as MovieListHolder
                val position = movieListHolder.progressPosition
                if (position != -1) {
                    (movieListHolder.items[position] as MovieListItem).type = MovieListItemType.PAGING_ERROR
                    movieListHolder.notifyItemRemoved(movieListHolder.progressPosition)
                    movieListHolder.notifyItemInserted(movieListHolder.progressPosition)
                }
                // Scrolls to the last item so the retry row, which sits at the end, is in view.
                binding.movieGrid.scrollToPosition(movieListHolder.items.size - 1)
            }
        } else {
            val screenBinding = binding
            viewModel.errorVisible.postValue(true)
            screenBinding.refreshLayout.setRefreshing(false)
        }
        // Cleared in both branches, so a later loadNextPage can run.
        hasLoaded = false
    }

    fun onMovieSelected(movie: Movie) {
        // The tag id comes from the "keyTag" intent extra here (0 if missing), while loadPage uses
        // the lazy tag value with -1 as its fallback.
        val tag = IntentUtils.getParcelableExtraCompat(intent, "keyTag", Tag::class.java) as Tag?
        val tagId = tag?.id ?: 0

        // Saves the whole loaded list as JSON before starting the player; a null thumbnail URL is
        // stored as an empty string.
        AppPreferences.getInstance(applicationContext).setMovieListJson(MovieThumbnail.CREATOR.movieListToJson(movies.map { MovieThumbnail(it.id, it.secret, it.thumbnailUrl ?: "", it.published.toString(), it.memo) }))
        startActivity(MoviePlayerActivity.createIntent(
            this,
            movie,
            MovieListSource.OTHER_LIST,
            false,
            ThumbnailSource.OTHER_MOVIE_THUMBNAIL_LIST,
            PlayMovieLog.Context.HASHTAG,
            tagId
        ))
    }

    fun loadNextPage() {
        if (!hasLoaded) {
            // The first page gets no progress row, because movies is still empty.
            if (!movies.isEmpty()) {
                val adapter = binding.movieGrid.adapter
                if (adapter != null) {
                    val movieListHolder = adapter as MovieListHolder
                    val position = movieListHolder.progressPosition
                    val items = movieListHolder.items
                    val type = MovieListItemType.PROGRESS
                    // 末尾に読み込み中の行を出す
                    if (position == -1) {
                        movieListHolder.progressPosition = items.size
                        movieListHolder.items.add(MovieListItem(type))
                        movieListHolder.notifyItemInserted(movieListHolder.progressPosition)
                    } else {
                        (items[position] as MovieListItem).type = type
                        movieListHolder.notifyItemChanged(movieListHolder.progressPosition)
                    }
                }
            }
            // Set before the request starts, so scroll callbacks that arrive during the request
            // cannot start a second one.
            hasLoaded = true
            val request = MoviePageRequest(this, 6)
            request.result.observeOn(this, PageResultObserver(this, 0))
            request.error.observeOn(this, PageResultObserver(this, 1))
            // The result and error observers are attached before init runs the request, which
            // loadPage performs with the given API client.
            request.init(this) { apiClient -> loadPage(apiClient as ApiClient2, request) } // BoundCallback kind 28 (LambdaSwitchDispatcher 28)
        }
    }

    /** GET /v5/movies/tag/{id}, after [pageCursor] when it is set (LambdaSwitchDispatcher kind 28's body). */
    private fun loadPage(apiClient: ApiClient2, request: MoviePageRequest) {
        // With no tag, the id is -1: the request fails through onError(null), and no network call
        // is made.
        val tagId = (tagName.value as Tag?)?.id ?: -1
        if (tagId < 0) {
            request.updateRunnable.onError(null)
            return
        }
        val builder = ApiClient2.newApiUrlBuilder("/v5/movies/tag/" + tagId)
        // For example, a pageCursor of 12345 produces /v5/movies/tag/{id}?cursor=12345.
        if (pageCursor > 0L) {
            builder.addQueryParameter("cursor", pageCursor.toString())
        }
        apiClient.execute(builder.build(), request.updateRunnable)
    }

    override val bundle: Bundle
        get() = bundler.bundle

    override protected fun onCreate(bundle : Bundle?) {
        super.onCreate(bundle)
        // State is restored from the intent or the saved bundle before any binding or lazy value
        // is used.
        recoverFrom(intent, bundle)
        setupStatusBar()
        val screenBinding = binding
        screenBinding.setViewModel(viewModel)
        screenBinding.setLifecycleOwner(this)

        val composeView = screenBinding.composeView
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // HashTagScreenContent kind 2 (the header) is not in the tree: the plainest header, the tag's name.
        composeView.setContent { Text("#" + ((tagName.value as Tag?)?.name ?: "")) }

        val movieGrid = screenBinding.movieGrid
        movieGrid.setMovieSelectListener(object : MovieSelectListener { // MovieSelectHandler kind 13
            override fun onMovieClick(view: View?, movie: Movie) = onMovieSelected(movie)
            // The paging-error row's tap asks for the failed page again (as ListenerDispatcher's
            // default kind reloads another version's list); offline, only a toast.
            override fun onReload() {
                if (NetworkUtils.isNetworkAvailable(this@HashTagMovieListActivity)) {
                    // Clearing the flag and calling loadNextPage reuses the error row's position,
                    // turning it back into a progress row.
                    pagingFailed = false
                    loadNextPage()
                } else {
                    showErrorToast(this@HashTagMovieListActivity, R.string.common_error_message)
                }
            }
        })
        screenBinding.networkErrorBinding.setRetryListener(object : ErrorRetryListener { // RetryClickListener kind 0
            override fun onClickRetryButton() {
                if (!NetworkUtils.isNetworkAvailable(this@HashTagMovieListActivity)) {
                    showErrorToast(this@HashTagMovieListActivity, R.string.network_error)
                    return
                }
                // Hides the error view in both the view model and the refresh layout before asking
                // for the page again.
                viewModel.errorVisible.postValue(false)
                screenBinding.refreshLayout.setErrorVisible(false)
                loadNextPage()
            }
        })
        movieGrid.addOnScrollListener(ScrollListener3(this,
            7
        ))
        screenBinding.refreshLayout.setOnRefreshListener(object : NetworkRefreshLayout.RefreshListener { // RetryListener kind 15
            override fun refresh() {
                // Clearing movies and the cursor makes loadNextPage request the first page without
                // adding a progress row. The adapter's existing items are not cleared here.
                movies.clear()
                pageCursor = 0L
                pagingFailed = false
                loadNextPage()
            }
        })

        // Pull-to-refresh starts disabled, and the first page is requested right away.
        binding.refreshLayout.setRefreshEnabled(false)
        loadNextPage()

        val uiEvents = viewModel.uiEvents
        // ObjectCreator kind 3 / AnalyticsLogger kind 5 (the events' handler) are not in the tree: the events are collected as they are.
        // UI events are collected only while the activity is at least STARTED.
        FetchHandler.launchIn(
            BaseContract.flowWithLifecycle(
                uiEvents,
                lifecycle,
                LifecycleState.STARTED
            ), ViewUtils2.lifecycleScope(this))
    }

    protected override fun onResume() : Unit {
        // Records a Repro screen event on each resume, before super.onResume runs.
        Repro.track("ハッシュタグ動画一覧", emptyMap())
        super.onResume()
    }

    protected override fun onSaveInstanceState(bundle: Bundle): Unit {
        // The bundler writes its state before super saves the rest of the activity state.
        bundler.saveTo(bundle)
        super.onSaveInstanceState(bundle)
    }

    public override fun recoverFrom(intent : Intent?, bundle : Bundle?): Unit {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle): Unit {
        bundler.saveTo(bundle)
    }

    companion object {
        /** Opens the movie list of [tag] (HashTagRoute builds the same intent from a link). */
        fun createIntent(context: Context, tag: Tag): Intent =
            Intent(context, HashTagMovieListActivity::class.java).putExtra("keyTag", tag)
    }
}
