package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import tv.quasalia.R
import tv.quasalia.service.data.Movie
import tv.quasalia.widget.NetworkRefreshLayout

class MovieListFragment : InjectableFragment() {
    private var binding: MovieListBinding? = null
    private val items = arrayListOf<Movie>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding is normally set here. This stops the refresh
        // indicator and reloads the grid from the start.
        binding.let {
            if (it != null) {
                it.refreshLayout.setRefreshingWithWrapper(false)
                it.movieGrid.reset()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate until onDestroy, so onMovieUpdate can run before onCreateView.
        // At that point binding is still null and the update is dropped.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.movie_list, container, false)

        binding?.let {
            it.refreshLayout.setOnRefreshListener(
                object : NetworkRefreshLayout.RefreshListener {
                    override fun refresh() {
                        // A pull-to-refresh resets the grid the same way onActivityCreated does.
                        binding?.movieGrid?.reset()
                    }
                }
            )
            it.movieGrid.setLimit(40)
            it.movieGrid.setIsVisiblePrivateLabel(true)
            it.movieGrid.setViewData(R.layout.movie_item)
            it.movieGrid.setDelegate(
                OnItemAddListener {
                }
            )
            it.movieGrid.setListener(
                object : MovieGridView.Listener {
                }
            )
            it.retryListener =
                object : RetryListener {
                    override fun onClickRetry() {
                    }
                }
        }

        // binding was just assigned from inflate; the !! throws if inflate returned null.
        return binding!!.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onMovieUpdate(event: MovieUpdateEvent) {
        val movie = event.movie
        // Null-safe, so an update with no grid is ignored.
        binding?.movieGrid?.replaceMovie(movie)
    }
}
