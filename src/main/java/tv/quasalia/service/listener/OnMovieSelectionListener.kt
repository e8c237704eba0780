package tv.quasalia.service.listener

import android.view.View
import tv.quasalia.service.data.Movie

/** Written from its callers (in no file of the tree): a movie picked from a list; index is its row (-1: not set). */
interface OnMovieSelectionListener {
    var index: Int

    fun onMovieSelected(view: View, data: Movie)
}
