/*
 * Passes movie clicks from FanclubMoviesFragment2 to an optional FanclubMoviesListener held by
 * this view model, dropping them while no listener is set.
 */
package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.ListenerViewModel

class FanclubMoviesListenerManager : ListenerViewModel() {

  var listener: FanclubMoviesListener? = null

  init {
    registerListeners(listOf(
        object : FanclubMoviesFragment2.MovieClickCallback {
          // A plain field that starts at -1 until the fragment assigns a row.
          override var row = -1

          override fun onMovieClick(view: View, data: Movie) {
            listener?.onMovieClick(view, data)
          }
        }
    ))
  }

  interface FanclubMoviesListener {
    fun onMovieClick(view: View, movie: Movie)
  }
}
