/*
 * Shows a paged grid of movies for the userId held in the fragment arguments. The data-bound view
 * wires pull-to-refresh, paging, item clicks and retry to helper objects, and onActivityCreated
 * requests the first page. The fragment registers with the event bus in onCreate and unregisters
 * in onDestroy. It therefore stays subscribed beyond the view's lifetime, and a MovieUpdateEvent
 * replaces the matching movie in the grid whenever a binding exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import tv.quasalia.service.data.Movie
import tv.quasalia.util.FragmentArgumentDelegate
import java.util.ArrayList

class MovieListFragment2 : InjectableFragment() {

    /**
     * Stays null until onCreateView runs, so every access goes through safe calls.
     */
    @JvmField internal var binding: MovieListBinding? = null

    /**
     * userId is read from and written to the fragment arguments through this delegate.
     */
    private val userIdDelegate = FragmentArgumentDelegate<Long>()
    var userId: Long by userIdDelegate

    @JvmField internal val movies: ArrayList<Movie> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate pairs with unregistering in onDestroy; without the unregister
        // the bus would keep the fragment reachable after it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.movie_list, container, false)
        return binding?.apply {
            refreshLayout.setOnRefreshListener(BindingRefreshListener(refreshLayout, this, 4))
            movieGrid.setLimit(40)
            movieGrid.setViewData(R.layout.movie_view_simple)
            movieGrid.setDelegate(LoadDelegate(this@MovieListFragment2, 10))
            movieGrid.setListener(ClickForwarder2(this@MovieListFragment2))
            retryListener = BindingRetryAction(this, 5)
        }?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.apply {
            // Clears the loading state before asking the grid for its first page.
            refreshLayout.setLoading(false)
            movieGrid.loadNextPage()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onMovieUpdate(movieUpdate: MovieUpdateEvent) {
        val movie = movieUpdate.movie
        // Does nothing if an event arrives while no view binding exists.
        binding?.movieGrid?.replaceMovie(movie)
    }

    companion object
}
