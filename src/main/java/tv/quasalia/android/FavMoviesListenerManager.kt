/*
 * Passes movie clicks from FavMoviesFragment to an optional FavMoviesListener held by this view
 * model; clicks are dropped while no listener is set.
 */
package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.ListenerViewModel

class FavMoviesListenerManager : ListenerViewModel() {

  var listener: FavMoviesListener? = null

  init {
    registerListeners(listOf(
        object : FavMoviesFragment.FavMovieClickCallback {
          // Starts at -1 until the fragment assigns a row.
          override var row = -1

          override fun onMovieClick(view: View, data: Movie) {
            listener?.onMovieClick(view, data)
          }
        }
    ))
  }

  interface FavMoviesListener {
    fun onMovieClick(view: View, movie: Movie)
  }
}
