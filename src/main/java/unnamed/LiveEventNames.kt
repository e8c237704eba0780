package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.service.data.EventMovieData
import tv.quasalia.service.data.EventMovieListItem
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.MovieThumbnail
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.NetworkImageView

/** The event movies page's header binding: its frame and the event's banner. */
class FrameLayoutBinding(private val root: FrameLayout, @JvmField val bannerImage: NetworkImageView) : ViewBinding {
    override fun getRoot(): FrameLayout = root
}

/** view_empty_movie's binding (the movies page's header include) under the name the page casts it to. */
typealias AutoFitGridLayoutManager_SpanSizeLookup = EmptyMovieBinding

/**
 * The event's movies as the page shows them: those loaded so far, whether the server has more, whether a
 * load is on its way and whether the last one failed.
 */
data class EventMoviesState(
    val movies: List<MovieThumbnail> = emptyList(),
    val hasNext: Boolean = false,
    val nextCursor: Long = EventMovieData.UNSET_CURSOR_VALUE,
    val loading: Boolean = false,
    val error: Boolean = false,
)

/**
 * LiveEventFragment's view model (no body in the tree; GUESS from the page, EventMovieData and the holders
 * that call it): the event's movies a page at a time from GET /v5/live/event/{id}/movies ("cursor": the
 * answer's next_cursor), the first page at once; reload starts over, loadNext asks for the next page.
 */
class ThanksRequestOwner(private val eventId: Long) : ViewModel() {
    private val client = ApiClient2(AppContextHolder.getApp())
    private val mutableState = MutableStateFlow(EventMoviesState())
    val state: StateFlow<EventMoviesState> = mutableState

    init {
        reload()
    }

    fun reload() {
        mutableState.value = EventMoviesState(loading = true)
        load(EventMovieData.UNSET_CURSOR_VALUE)
    }

    fun loadNext() {
        val current = mutableState.value
        if (current.loading || !current.hasNext) return
        mutableState.value = current.copy(loading = true, error = false)
        load(current.nextCursor)
    }

    private fun load(cursor: Long) {
        val url = IdPathBuilder.apiUrl(eventId, "/v5/live/event/", "/movies").newBuilder().apply {
            if (cursor != EventMovieData.UNSET_CURSOR_VALUE) addQueryParameter("cursor", cursor.toString())
        }.build()
        client.execute(url, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val page = EventMovieData.fromJson(result as? JSONObject ?: JSONObject())
                val loaded = if (cursor == EventMovieData.UNSET_CURSOR_VALUE) emptyList() else mutableState.value.movies
                mutableState.value = EventMoviesState(loaded + page.movies, page.hasNext, page.nextCursor)
            }

            override fun onError(error: ApiError) {
                mutableState.value = mutableState.value.copy(loading = false, error = true)
            }
        })
    }
}

/** The page's ViewModelFactoryProducer kind 1 (LambdaDispatcher kind 1's body): the movies of the fragment's event. */
fun eventMoviesViewModel(fragment: LiveEventFragment) = ThanksRequestOwner(fragment.event.id)

/** The movie grid's span sizes: a movie takes one of the three columns, the banner and the footer rows all. */
class EventSpanSizeLookup(private val adapter: EventMovieListAdapter, private val kind: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (adapter.items.getOrNull(position)?.type == ListItemType.THUMBNAIL) 1 else 3
}

/**
 * A page's posted step, by kind (R8-merged; kinds 1 and 3 are written: kind 3, TieredRankingFragment's, is the
 * invoke with the activity). Kind 1, the event movies page (no body in the tree, GUESS): the adapter's listener, a movie
 * opens the player, the footer's retry asks for the page again.
 */
class BindGridRunnable(
    private val kind: Int,
    private val fragment: Fragment,
    private val target: Any,
    private val owner: Fragment,
) : () -> Unit, (FragmentActivity) -> Unit {
    /** Kind 3, the team ranking page (posted with the activity; no body in the tree, GUESS): its binding follows the page's view lifecycle. */
    override fun invoke(activity: FragmentActivity) {
        (target as TeamRankingPresenter2).lifecycleOwner = owner.viewLifecycleOwner
    }

    override fun invoke() {
        val fragment = fragment as LiveEventFragment
        val adapter = target as EventMovieListAdapter
        adapter.listener = object : MovieListListener {
            override fun onMovieClick(movie: Movie) {
                val context = owner.context ?: return
                context.startActivity(MoviePlayerActivity.createIntent(context, movie, MovieStatus.SINGLE))
            }

            override fun onRetryClick() {
                fragment.viewModel.loadNext()
            }
        }
    }
}

/** The pull to refresh of the movies page (ActionRunner kind 3's body): no second load while one runs. */
fun LiveEventFragment.onPullRefresh(binding: EventLiveBinding) {
    if (viewModel.state.value.loading) {
        binding.layout.finishRefresh(false)
    } else {
        viewModel.reload()
    }
}

/** The movies page's end of grid (ScrollListener3 kind 2): the next page, while the server has more. */
fun LiveEventFragment.onGridScrolled(recyclerView: RecyclerView) {
    if (!recyclerView.canScrollVertically(1)) viewModel.loadNext()
}

/**
 * The movies page's state collector (kind 1; no body in the tree, GUESS): the banner, the movies, then a
 * loading row while a page is on its way or a retry row after a failed page; the refresh ends with each
 * answer, and the error view shows while a failed first load left nothing to show.
 */
fun LiveEventCollector(fragment: LiveEventFragment, kind: Int): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.state.collect { state ->
        val binding = fragment.binding ?: return@collect
        val adapter = (binding.content as RecyclerView).adapter as EventMovieListAdapter
        val items = ArrayList<EventMovieListItem>()
        items.add(EventMovieListItem(ListItemType.BANNER, null))
        state.movies.mapTo(items) { EventMovieListItem(ListItemType.THUMBNAIL, it) }
        when {
            state.loading && state.movies.isNotEmpty() -> items.add(EventMovieListItem(ListItemType.PROGRESS, null))
            state.error && state.movies.isNotEmpty() -> items.add(EventMovieListItem(ListItemType.PAGING_ERROR, null))
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
        if (!state.loading) binding.layout.finishRefresh(state.movies.isEmpty() && !state.error)
        binding.error.visibility = if (state.error && state.movies.isEmpty()) View.VISIBLE else View.GONE
    }
}
