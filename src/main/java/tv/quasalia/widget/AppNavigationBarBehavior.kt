/*
 * Slides the child down and out of the CoordinatorLayout and back, following vertical nested
 * scrolls. A fling with positive velocity animates it fully below the coordinator's bottom, and
 * any other fling returns it to zero. After a scroll stops, the child's translation moves by dy,
 * clamped between 0 and the hide distance, so it can rest partly hidden.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import unnamed.CoordinatorBehavior
import androidx.core.view.ViewCompat

class AppNavigationBarBehavior(context: Context, attrs: AttributeSet) : CoordinatorBehavior() {

    override fun onStartNestedScroll(coordinator: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean = axes == View.SCROLL_AXIS_VERTICAL

    override fun onNestedFling(coordinator: CoordinatorLayout, child: View, target: View, velocityY: Float) {
        ViewCompat.animate(child).cancel()
        if (0f < velocityY) {
            // The hide distance is coordinator bottom minus child top; for example, 1920 - 1800
            // gives translationY 120, which puts the child's top at the coordinator's bottom edge.
            ViewCompat.animate(child).translationY((coordinator.bottom - child.top).toFloat())
        } else {
            ViewCompat.animate(child).translationY(0f)
        }
    }

    override fun onStopNestedScroll(coordinator: CoordinatorLayout, child: View, target: View, dy: Int) {
        val dy = dy.toFloat()
        if (0f < dy) {
            val length = (coordinator.bottom - child.top).toFloat()
            val from = child.translationY
            if (from < length) {
                // The step is capped by the remaining gap; for example, length 120, from 100 and
                // dy 50 add min(50, 20), giving 120.
                child.translationY = from + Math.min(dy, Math.abs(from - length))
            }
        } else {
            val from = child.translationY
            if (0f < from) {
                // The step is capped by the current offset, so translation never goes below zero;
                // for example, from 10 and dy -30 give 0.
                child.translationY = from - Math.min(Math.abs(dy), from)
            }
        }
    }
}
