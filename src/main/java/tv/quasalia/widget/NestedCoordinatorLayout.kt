/*
 * Acts both as a CoordinatorLayout parent for nested-scrolling children and as a nested-scrolling
 * child of its own parent. Each parent callback first runs CoordinatorLayout's touch-type
 * handling, then forwards the amounts through the dispatch methods, which delegate to
 * NestedScrollingChildHelper. All forwarding uses TYPE_TOUCH; calls that pass another type go to
 * CoordinatorLayout's own overloads, which are not overridden here and do not chain outward.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * 子のnestedscrollをさらに外側の親へも伝えるCoordinatorLayout
 */
class NestedCoordinatorLayout(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs, 0),
    NestedScrollingChild {

  /**
   * Holds the outer nested-scroll state; every child-side method below delegates to it.
   */
  private val childHelper = NestedScrollingChildHelper(this)

  init {
    // childHelper is initialized above, so this overridden setter can already use it; enabling it
    // lets dispatches reach the outer parent.
    isNestedScrollingEnabled = true
  }

  override fun setNestedScrollingEnabled(enabled: Boolean) {
    childHelper.isNestedScrollingEnabled = enabled
  }

  override fun isNestedScrollingEnabled(): Boolean {
    return childHelper.isNestedScrollingEnabled
  }

  override fun hasNestedScrollingParent(): Boolean {
    return childHelper.hasNestedScrollingParent()
  }

  override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
    return childHelper.dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
    // The non-short-circuit or always dispatches outward and returns true if either side handles
    // the pre-fling.
    return super.onNestedPreFling(target, velocityX, velocityY) or
        dispatchNestedPreFling(velocityX, velocityY)
  }

  override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
    // The coordinator's result is ignored; only the outer parent's answer is returned.
    super.onNestedFling(target, velocityX, velocityY, consumed)
    return dispatchNestedFling(velocityX, velocityY, consumed)
  }

  override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
    // or evaluates both sides, so the outer nested scroll starts even when the coordinator
    // accepts; the result is true if either accepts.
    return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH) or
        startNestedScroll(axes)
  }

  override fun onStopNestedScroll(target: View) {
    // The coordinator stops its own handling before the outer scroll is stopped.
    onStopNestedScroll(target, ViewCompat.TYPE_TOUCH)
    stopNestedScroll()
  }

  override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                              dxUnconsumed: Int, dyUnconsumed: Int) {
    onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH)
    // The same consumed and unconsumed amounts are passed outward after the coordinator's children
    // have seen them.
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
  }

  override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    // Let this layout's children consume first
    val parentConsumed = Array(2) { IntArray(2) { 0 } }
    onNestedPreScroll(target, dx, dy, parentConsumed[0], ViewCompat.TYPE_TOUCH)

    // Now let our nested parent consume the leftovers
    val selfConsumed = parentConsumed[0]
    val nestedConsumed = parentConsumed[1]
    // Example: dy 30 with 10 consumed here sends 20 outward; if the parent takes 5, consumed[1]
    // becomes 15.
    dispatchNestedPreScroll(dx - selfConsumed[0], dy - selfConsumed[1], nestedConsumed, null)
    consumed[0] = selfConsumed[0] + nestedConsumed[0]
    consumed[1] = selfConsumed[1] + nestedConsumed[1]
  }

  override fun startNestedScroll(axes: Int): Boolean {
    // Only touch scrolls are started on the outer chain.
    return childHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH)
  }

  override fun stopNestedScroll() {
    childHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
  }

  override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
    return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
  }

  override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
    return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, ViewCompat.TYPE_TOUCH)
  }
}
