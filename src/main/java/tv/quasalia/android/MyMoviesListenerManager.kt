/*
 * Supplies listener entries for a grid layout and a list layout of movies. Both forward the
 * clicked view and movie to one optional listener; clicks are dropped while it is null.
 */
package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.ListenerViewModel

class MyMoviesListenerManager : ListenerViewModel() {
    interface MovieClickListener {
        fun onMovieClick(view: View, movie: Movie)
    }

    var listener: MovieClickListener? = null

    init {
        entries = listOf(
                object : MovieGridRow.Listener {
                    // Unlike the follower managers, row is a plain mutable property that starts at
                    // -1.
                    override var row = -1
                    override fun onItemClick(view: View, data: Movie) {
                        listener?.onMovieClick(view, data)
                    }
                },
                object : MovieListRow.Listener {
                    override var row = -1
                    override fun onItemClick(view: View, data: Movie) {
                        listener?.onMovieClick(view, data)
                    }
                })
    }
}
