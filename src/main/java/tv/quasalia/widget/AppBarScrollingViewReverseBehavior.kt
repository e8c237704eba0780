/*
 * Moves the child in response to vertical nested scrolling in a CoordinatorLayout. A fling with
 * negative velocity slides the child up by its own bottom, so it leaves through the top edge, and
 * any other fling slides it back to zero translation.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import unnamed.CoordinatorBehavior
import androidx.core.view.ViewCompat

class AppBarScrollingViewReverseBehavior(context: Context, attrs: AttributeSet?) : CoordinatorBehavior() {

    override fun onStartNestedScroll(coordinator: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean = axes == View.SCROLL_AXIS_VERTICAL

    override fun onNestedFling(coordinator: CoordinatorLayout, child: View, target: View, velocityY: Float) {
        // Cancelling first stops a running slide from competing with the new one.
        ViewCompat.animate(child).cancel()
        if (0f > velocityY) {
            // Shifting by minus bottom puts the child's bottom edge at y=0; for example, bottom
            // 150 gives translationY -150.
            ViewCompat.animate(child).translationY(-child.bottom.toFloat())
        } else {
            ViewCompat.animate(child).translationY(0f)
        }
    }
}
