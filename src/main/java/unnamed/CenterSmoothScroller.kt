package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth-scrolls so that the target item ends up centred in the RecyclerView
 * (HorizontalCenterLinearManager). [kind] is the caller's selector; 2 is the centring scroller.
 */
class CenterSmoothScroller(context: Context, val kind: Int) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }
}
