package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.data.Movie
import unnamed.ApiClient2
import unnamed.getParcelableCompat

/**
 * The movies linked to [movie] (MovieLinksActivity's page); a tapped movie goes to the activity
 * through the [Listener] its MovieLinksListenerManager holds.
 * The list is the movies linked to it, GET /v5/movie/{secret}/links (a path in no file of the tree).
 */
class MovieLinksFragment : BaseFragment() {

    /** A tapped movie of the list; index is the row's position (-1: not set). */
    interface Listener {
        var index: Int
        fun onItemClick(view: View, data: Movie)
    }

    val movie: Movie?
        get() = arguments?.getParcelableCompat(ARG_MOVIE, Movie::class.java)

    /** The hosting activity's listener for this list, or null when it has none. */
    val listener: Listener?
        get() = activity?.let { ViewModelProvider(it)[MovieLinksListenerManager::class.java].entries }
            ?.filterIsInstance<Listener>()?.firstOrNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateMovieListPage(inflater, container, ApiClient2.buildApiUrl("/v5/movie/${movie?.secret}/links")) { view, data ->
            listener?.onItemClick(view, data)
        }

    companion object {
        private const val ARG_MOVIE = "movie"

        @JvmStatic
        fun newInstance(movie: Movie): MovieLinksFragment = MovieLinksFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_MOVIE, movie) }
        }
    }
}
