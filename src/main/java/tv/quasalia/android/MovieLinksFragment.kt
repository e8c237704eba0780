package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.data.Movie
import unnamed.getParcelableCompat

/**
 * The movies linked to [movie] (MovieLinksActivity's page); a tapped movie goes to the activity
 * through the [Listener] its MovieLinksListenerManager holds.
 *
 * Still to come: the list of linked movies, loaded through the movie API (ApiClient2) once it is in
 * the build.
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
        FrameLayout(inflater.context)

    companion object {
        private const val ARG_MOVIE = "movie"

        @JvmStatic
        fun newInstance(movie: Movie): MovieLinksFragment = MovieLinksFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_MOVIE, movie) }
        }
    }
}
