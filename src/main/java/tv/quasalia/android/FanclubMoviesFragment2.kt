package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanclub.Fanclub
import unnamed.ApiClient2
import unnamed.getParcelableCompat

/**
 * Written from its callers (in no file of the tree): a fanclub's movies (FanclubMoviesActivity's
 * page), GET /v4/fanclub/{id}/movies (a path in no file of the tree); a tapped movie goes to the
 * activity through the [MovieClickCallback] its FanclubMoviesListenerManager holds.
 */
class FanclubMoviesFragment2 : BaseFragment() {

    /** A tapped movie of the list; row is the row's position (-1: not set). */
    interface MovieClickCallback {
        var row: Int
        fun onMovieClick(view: View, data: Movie)
    }

    private val callback: MovieClickCallback?
        get() = activity?.let { ViewModelProvider(it)[FanclubMoviesListenerManager::class.java].entries }
            ?.filterIsInstance<MovieClickCallback>()?.firstOrNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fanclub = arguments?.getParcelableCompat(ARG_FANCLUB, Fanclub::class.java)
        return inflateMovieListPage(inflater, container, ApiClient2.buildApiUrl("/v4/fanclub/${fanclub?.id}/movies")) { view, data ->
            callback?.onMovieClick(view, data)
        }
    }

    companion object {
        private const val ARG_FANCLUB = "fanclub"

        fun createInstance(fanclub: Fanclub): FanclubMoviesFragment2 = FanclubMoviesFragment2().apply {
            arguments = Bundle().apply { putParcelable(ARG_FANCLUB, fanclub) }
        }
    }
}
