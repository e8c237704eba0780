package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject
import tv.quasalia.service.KtApiError
import tv.quasalia.R
import tv.quasalia.android.MoviePlayerActivity
import tv.quasalia.android.MyMoviesActivity
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.Movie
import tv.quasalia.service.log.PlayMovieLog
import tv.quasalia.util.ErrorRetryListener
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.tab.QuasaliaTabLayout

// The names MyMoviesActivity (the signed-in user's own movies, MY_PAGE's posted movies button)
// uses that no file of the tree holds. The tab titles are TaggedDispatcher's default kind (the tab
// strategy); the pages' requests ApiRequestAction kinds 14 (public) and 4 (private); the result is
// ScreenEventCollector kind 2's. GUESS: the pages themselves (a movie grid per tab, as the
// favourites list shows them) and which tab is which.

/** The screen's views (activity_my_movies): header, pager and tabs. */
class MyMoviesBinding(
    @JvmField val root: View,
    @JvmField val header: ActionHeaderView,
    @JvmField val pager: ViewPager2,
    @JvmField val tabLayout: QuasaliaTabLayout,
    @JvmField val kind: Int,
)

/** The screen's tabs, in the pager's order: the published movies, then the private ones (GUESS). */
enum class MovieListTab(@JvmField val query: String) {
    PUBLIC("public"),
    PRIVATE("private"),
}

/**
 * The screen's state shared with its pages: a page whose list changed (a movie deleted or edited in
 * the player) says so on [refreshed]; the screen then answers its caller with keyRefresh.
 */
class MyMoviesViewModel : ViewModel() {
    val refreshed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** The pager's pages (kind 1): one movie page per [MovieListTab]. */
class MyMoviesPagerAdapter(activity: FragmentActivity, private val kind: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = MovieListTab.entries.size

    override fun createFragment(position: Int): Fragment = MyMoviesPageFragment.newInstance(MovieListTab.entries[position])
}

/** TaggedDispatcher's default kind (25): the tab at [position] gets its title. */
class MyMoviesTabCallback(private val activity: MyMoviesActivity, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title = when (MovieListTab.entries[position]) {
            MovieListTab.PUBLIC -> activity.getString(2131953514)
            MovieListTab.PRIVATE -> activity.getString(2131952210)
        }
        QuasaliaTabLayout.setTabText(tab, title)
    }
}

/**
 * The screen's coroutine (kind 1): each change a page reports answers the screen's caller with OK
 * and keyRefresh (ScreenEventCollector kind 2), so the my page reloads its posted movies.
 */
class MyMoviesCoroutine(private val activity: MyMoviesActivity, private val unused: Any?, private val kind: Int) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            activity.viewModel.refreshed.collect {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("keyRefresh", true))
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/**
 * One tab's movies (GET /v3/mypage/movie with public=1 or private=1, "old" = the last movie's id,
 * 100 a page) in the movie grid the favourites list uses, answered to MovieListLoadCallback (kind 0
 * the page, kind 1 a failure). A tap opens the movie in the player; its
 * OK answer with keyMovieDeleted/keyRefresh (the player's delete or edit) reloads the page and tells
 * the screen.
 */
class MyMoviesPageFragment : Fragment() {
    /** The page's views (MovieListLoadCallback reads them); null while the page has no view. */
    @JvmField
    var binding: MovieListBinding? = null
    private val screen: MyMoviesViewModel by activityViewModels()
    private val tab: MovieListTab get() = MovieListTab.valueOf(requireArguments().getString("tab")!!)

    private val playerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK &&
            (data?.getBooleanExtra("keyMovieDeleted", false) == true || data?.getBooleanExtra("keyRefresh", false) == true)) {
            binding?.movieGrid?.reset()
            screen.refreshed.tryEmit(Unit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: MovieListBinding = DataBindingUtil.inflate(inflater, R.layout.movie_list, container, false)
        this.binding = binding
        binding.refreshLayout.setOnRefreshListener(object : NetworkRefreshLayout.RefreshListener {
            override fun refresh() {
                this@MyMoviesPageFragment.binding?.movieGrid?.reset()
            }
        })
        binding.movieGrid.setLimit(100)
        binding.movieGrid.setIsVisiblePrivateLabel(true)
        binding.movieGrid.setViewData(R.layout.movie_item)
        binding.movieGrid.setDelegate(LoadDelegate { cursor, _, callback -> load(cursor as Movie?, callback) })
        binding.movieGrid.setListener(MovieItemListener { movie, _ -> openMovie(movie) })
        binding.retryListener = object : ErrorRetryListener {
            override fun onClickRetryButton() {
                this@MyMoviesPageFragment.binding?.movieGrid?.reset()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.movieGrid?.reset()
    }

    private fun openMovie(movie: Movie) {
        val context = context ?: return
        playerLauncher.launch(MoviePlayerIntents.createIntent(MoviePlayerActivity.companion, context, movie, MovieStatus.SINGLE,
            false, null, PlayMovieLog.Context.USER_PAGE, 0, false, 216))
    }

    private fun load(cursor: Movie?, callback: LoadDelegate.PageCallback) {
        val context = context ?: return
        val url = ApiClient2.newApiUrlBuilder("/v3/mypage/movie")
            .addQueryParameter(tab.query, "1")
            .addQueryParameter("old", (cursor?.id ?: 0L).toString())
            .addQueryParameter("limit", "100")
            .build()
        ApiClient2(context).execute(url, object : ResultCallback6<JSONObject?> {
            override fun onSuccess(result: JSONObject?) {
                MovieListLoadCallback(callback, this@MyMoviesPageFragment, 0).invoke(result)
            }

            override fun onError(error: ApiError?) {
                MovieListLoadCallback(callback, this@MyMoviesPageFragment, 1).invoke(error?.let { KtApiError(it, false) })
            }
        })
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(tab: MovieListTab) = MyMoviesPageFragment().apply { arguments = Bundle().apply { putString("tab", tab.name) } }
    }
}
