/*
 * Supplies do-nothing defaults for the callbacks a coordinator-layout child behavior can receive,
 * so a subclass overrides only the hooks it needs. Every boolean hook returns false, which
 * declines the event. Saved state is the empty base state. The only default with side effects is
 * the long nested-scroll overload, which updates the consumed array and forwards to the short
 * overload.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public CoordinatorBehavior() {

    }
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams params) {}
    public void onDetachedFromLayoutParams() {}
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }
    public boolean onDependentViewChanged(View child, View dependency) {
        return false;
    }
    public void onDependentViewRemoved(CoordinatorLayout parent, View child) {}
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }
    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View child, Rect rectangle, boolean immediate) {
        return false;
    }
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {}

    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Adds the unconsumed distances onto whatever consumed already holds, so consumed must be
        // non-null with at least two entries. Example: consumed {0, 0} with dxUnconsumed 5 and
        // dyUnconsumed 12 becomes {5, 12}.
        consumed[0] = consumed[0] + dxUnconsumed;
        consumed[1] = consumed[1] + dyUnconsumed;
        // Only the vertical consumed distance reaches the short overload; the horizontal values,
        // the unconsumed values and the type are dropped.
        onNestedScroll(coordinatorLayout, child, target, dyConsumed);
    }

    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dyConsumed) {
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    public void onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityY) {
    }

    public Parcelable onSaveInstanceState(View child) {
        // Returns the shared empty state, so there is nothing to restore unless a subclass
        // overrides both this and onRestoreInstanceState.
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    public boolean blocksInteractions(View child) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent ev) {
        return false;
    }

    public boolean hasScrimOpacity(View child) {
        return false;
    }

}
