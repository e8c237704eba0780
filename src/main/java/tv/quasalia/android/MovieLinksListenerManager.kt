/*
 * View model that gives its fragment one listener entry and forwards each item click to whichever
 * OnMovieClickListener is set at that moment.
 */
package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.ListenerViewModel

class MovieLinksListenerManager : ListenerViewModel() {

    interface OnMovieClickListener {
        fun onMovieClick(view: View, movie: Movie)
    }

    /**
     * Replaced by each new activity instance. While it is null, clicks are dropped.
     */
    var listener: OnMovieClickListener? = null

    init {
        setEntries(listOf(object : MovieLinksFragment.Listener {
            override var index: Int = -1

            override fun onItemClick(view: View, data: Movie) {
                listener?.onMovieClick(view, data)
            }
        }))
    }
}
