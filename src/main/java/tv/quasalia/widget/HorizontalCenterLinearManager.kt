/*
 * A non-reversed LinearLayoutManager, built with a null context, whose smooth scrolls use a
 * CenterSmoothScroller aimed at the requested position.
 */
package tv.quasalia.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CenterSmoothScroller
import unnamed.RecyclerState

class HorizontalCenterLinearManager : LinearLayoutManager {
    constructor(orientation: Int) : super(null, orientation, false)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerState, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.getContext(), 2)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
