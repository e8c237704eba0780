package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.service.data.Movie

/**
 * The viewer's favourite movies (layout activity_fav_movies' page); a tapped movie goes to the
 * activity through the [FavMovieClickCallback] its FavMoviesListenerManager holds.
 *
 * Still to come: the list of favourite movies, loaded through the movie API (ApiClient2) once it
 * is in the build, and the screen that hosts it.
 */
class FavMoviesFragment : BaseFragment() {

    /** A tapped movie of the list; row is the row's position (-1: not set). */
    interface FavMovieClickCallback {
        var row: Int
        fun onMovieClick(view: View, data: Movie)
    }

    /** The hosting activity's callback for this list, or null when it has none. */
    val callback: FavMovieClickCallback?
        get() = activity?.let { ViewModelProvider(it)[FavMoviesListenerManager::class.java].entries }
            ?.filterIsInstance<FavMovieClickCallback>()?.firstOrNull()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
