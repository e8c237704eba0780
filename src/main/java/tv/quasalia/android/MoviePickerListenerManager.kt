/*
 * Builds a ViewModel whose entries are three click handlers, one per picker list, each passing the
 * tapped view and Movie to whatever listener is set on this object at the moment of the click.
 */
package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.ListenerViewModel
import tv.quasalia.service.listener.OnMovieSelectionListener

class MoviePickerListenerManager : ListenerViewModel() {

    /**
     * Read on every click, so it can be set or swapped after construction; while it is null,
     * clicks from all three lists are dropped.
     */
    var listener: MovieClickListener? = null

    init {
        // Every list forwards its movie clicks to the single outer listener
        entries = listOf(
            object: MoviePickerPrimaryList.PositionedMovieListener {
                // Starts at -1 and nothing here changes it, so any other value comes from the list
                // that uses this handler.
                override var position: Int = -1
                override fun onMovieClick(view: View, data: Movie) {
                    listener?.onMovieClick(view, data)
                }
            } as OnMovieSelectionListener,
            object: MoviePickerSecondaryList.PositionedMovieListener {
                override var position: Int = -1
                override fun onMovieClick(view: View, data: Movie) {
                    listener?.onMovieClick(view, data)
                }
            } as OnMovieSelectionListener,
            object: MoviePickerTertiaryList.PositionedMovieListener {
                override var position: Int = -1
                override fun onMovieClick(view: View, data: Movie) {
                    listener?.onMovieClick(view, data)
                }
            } as OnMovieSelectionListener)
    }

    interface MovieClickListener {
        fun onMovieClick(view: View, data: Movie)
    }
}
