/*
 * Builds one menu cell per item and sends a tap on a cell to the listener with that item's id as
 * an Int.
 */
package tv.quasalia.controller

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import unnamed.CellMovieCommentOperatorMenuModel_
import unnamed.MovieCommentListener
import unnamed.MovieCommentMenuItem as MovieEvent

class MovieCommentOperatorController(
    val listener: MovieCommentListener
) : TypedEpoxyController<List<MovieEvent>>() {

    override fun buildModels(data: List<MovieEvent>) {
        // Cell ids are list positions, and a one-item list gets a single cell flagged as both
        // first and last.
        data.forEachIndexed { index, menuObj ->
            CellMovieCommentOperatorMenuModel_()
                .id(index)
                .itemText(menuObj.label)
                .isLastData(index == data.size - 1)
                .isFirstData(index == 0)
                .selectListener(View.OnClickListener {
                    // The item's id is narrowed with toInt before it reaches the listener.
                    listener.onMenuItemSelected(menuObj.id.toInt())
                })
                .addTo(this)

        }
    }
}
