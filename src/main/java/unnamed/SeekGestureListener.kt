package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * The movie seek controller's gesture listener (MovieSeekControllerConstraintView): a drag counts as
 * a seek once it has moved further sideways than the touch slop and more sideways than up or down;
 * [enabled] then stays set until the next down. GUESS: the tree holds no body for it, only how the
 * view uses it (a move is claimed when the detector handles it; other events while [enabled]).
 */
class SeekGestureListener(context: Context) : GestureDetector.SimpleOnGestureListener() {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var enabled = false

    override fun onDown(e: MotionEvent): Boolean {
        enabled = false
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val start = e1 ?: return enabled
        val dx = abs(e2.x - start.x)
        if (!enabled && dx > touchSlop && dx > abs(e2.y - start.y)) {
            enabled = true
        }
        return enabled
    }
}
