/*
 * Registers one movie-row listener with ListenerViewModel and forwards each movie selection,
 * together with the view it came from, to the OnMovieSelectedListener set through setListener.
 * While none is set, selections are dropped.
 */
package tv.quasalia.android

import android.view.View
import tv.quasalia.service.data.Movie
import tv.quasalia.service.listener.ListenerViewModel

class UserMoviesListenerManager : ListenerViewModel() {
    private var listener: OnMovieSelectedListener? = null

    init {
        setEntries(listOf(
            object : MovieRowView.MovieRowListener {
                // Plain field starting at -1, unlike the delegated row in the user listener
                // managers.
                override var row: Int = -1
                override fun onMovieSelected(view: View, data: Movie) {
                    getListener()?.onMovieSelected(view, data)
                }
            }
        ))
    }

    fun getListener(): OnMovieSelectedListener? {
        return listener
    }

    fun setListener(listener: OnMovieSelectedListener?) {
        this.listener = listener
    }

    interface OnMovieSelectedListener {
        fun onMovieSelected(view: View, movie: Movie)
    }
}
