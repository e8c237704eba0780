/*
 * View model that gives its fragment one listener entry and forwards each item click to the
 * current OnMovieClickListener.
 */
package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.ListenerViewModel

class MoviePickerAddLinkListenerManager : ListenerViewModel() {

    interface OnMovieClickListener {
        fun onMovieClick(view: View, movie: Movie)
    }

    /**
     * Set by the hosting activity. Clicks that arrive while it is null are ignored.
     */
    var listener: OnMovieClickListener? = null

    init {
        setEntries(listOf(object : MoviePickerAddLinkFragment.Listener {
            override var index: Int = -1

            override fun onItemClick(view: View, data: Movie) {
                listener?.onMovieClick(view, data)
            }
        }))
    }
}
