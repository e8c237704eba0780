/*
 * Drag callback for a SwipeDismissBehavior that lets a child be dragged horizontally only and
 * fades it with distance. On release it either settles the child back or sends it one width to the
 * side and dismisses it. onViewCaptured records the pointer and starting left edge that later
 * callbacks measure from, and onViewReleased clears the pointer so another can capture. Allowed
 * directions come from the behavior's swipeDirection value combined with the view's RTL layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends BitmapUtils2 {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer holds the view; it is set on capture and reset on release.
     */
    public int activePointerId;
    /**
     * Left edge at capture; fading, clamping and release targets are all measured from it.
     */
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior2) {
        super(0);
        behavior = behavior2;
        activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View child) {
        activePointerId = pointerId;
        originalLeft = child.getLeft();
        // Stops the parent from intercepting later touches, so the drag is not taken away
        // mid-gesture.
        ViewParent parent = child.getParent();
        if (parent != null) {
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        DerWriter dismissListener = behavior.b;
        if (dismissListener != null) {
            ManagerCallback token = ((WindowInsetsHolder) dismissListener.target).managerCallback;
            // Drag states 1 and 2 pause the token's work in AsyncResultFetcher, state 0 resumes
            // it, and other states change nothing. Without a dismiss listener, nothing is paused
            // or resumed.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    AsyncResultFetcher.getInstance().pause(token);
                    return;
                }
                return;
            }
            AsyncResultFetcher.getInstance().resume(token);
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int dy) {
        float width = child.getWidth();
        SwipeDismissBehavior behavior2 = behavior;
        // Alpha stays 1 up to start, is 0 from end on, and falls linearly in between. Example:
        // width 200, start 20, end 100; a drag of 60 gives f = 0.5 and alpha 0.5.
        float start = behavior2.f * width;
        float end = behavior2.g * child.getWidth();
        float distance = Math.abs(left - originalLeft);
        if (distance <= start) {
            child.setAlpha(1.0f);
        } else if (distance >= end) {
            child.setAlpha(0.0f);
        } else {
            float f = (distance - start) / (end - start);
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - f), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xVel, float yVel) {
        int target;
        boolean dismiss = false;
        activePointerId = -1;
        int childWidth = child.getWidth();
        // A fling dismisses when swipeDirection is 2, when it is 0 and the fling points to the end
        // side (right in LTR, left in RTL), or when it is 1 and the fling points to the start
        // side. Any other fling settles back.
        if (xVel != 0.0f) {
            WeakHashMap tagCache = ViewCompat2.tagCache;
            int isRtl = child.getLayoutDirection() == 1 ? 1 : 0;
            int swipeDirection = behavior.e;
            if (swipeDirection == 2 || (swipeDirection == 0 ? (isRtl != 0 ? xVel < 0.0f : xVel > 0.0f) : swipeDirection != 1 ? false : (isRtl != 0 ? xVel > 0.0f : xVel < 0.0f))) {
                dismiss = true;
                // Leftward flings always go one width left; rightward ones go one width toward
                // whichever side the view already sits on.
                target = xVel < 0.0f ? originalLeft - childWidth : (child.getLeft() >= originalLeft ? originalLeft + childWidth : originalLeft - childWidth);
            } else {
                target = originalLeft;
            }
        } else {
            // With no horizontal velocity, travel of at least half the width dismisses toward the
            // dragged side. Example: width 300 gives a threshold of 150, so an offset of -160
            // targets originalLeft - 300.
            int offset = child.getLeft() - originalLeft;
            int threshold = Math.round(child.getWidth() * 0.5f);
            if (Math.abs(offset) >= threshold) {
                dismiss = true;
                target = child.getLeft() >= originalLeft ? originalLeft + childWidth : originalLeft - childWidth;
            } else {
                target = originalLeft;
            }
        }
        // When behavior.a.o returns true, settling continues in a SettleRunnable posted on the
        // next animation frame, carrying the dismiss decision. Otherwise a dismiss goes to the
        // listener at once.
        if (behavior.a.o(target, child.getTop())) {
            SettleRunnable runnable = new SettleRunnable(behavior, child, dismiss);
            WeakHashMap tagCache = ViewCompat2.tagCache;
            child.postOnAnimation(runnable);
        } else if (dismiss) {
            DerWriter dismissListener = behavior.b;
            if (dismissListener != null) {
                dismissListener.onDismiss(child);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        int activePointer = activePointerId;
        // Capture is allowed while no pointer is active or for the same pointer again, and
        // behavior.u(child) must also return true.
        return (activePointer == -1 || activePointer == pointerId) && behavior.u(child);
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View child) {
        int minX;
        int maxX;
        WeakHashMap tagCache = ViewCompat2.tagCache;
        int isRtl = child.getLayoutDirection() == 1 ? 1 : 0;
        int swipeDirection = behavior.e;
        // The range is one width on the allowed side or sides of originalLeft. Mode 0 allows
        // rightward only in LTR (leftward in RTL), mode 1 the reverse, and anything else both.
        // Example: LTR, mode 0, originalLeft 0, width 300; a left of -50 clamps to 0 and 400
        // clamps to 300.
        if (swipeDirection == 0) {
            if (isRtl != 0) {
                minX = originalLeft - child.getWidth();
                maxX = originalLeft;
            } else {
                minX = originalLeft;
                maxX = child.getWidth() + originalLeft;
            }
        } else if (swipeDirection == 1) {
            if (isRtl != 0) {
                minX = originalLeft;
                maxX = child.getWidth() + originalLeft;
            } else {
                minX = originalLeft - child.getWidth();
                maxX = originalLeft;
            }
        } else {
            minX = originalLeft - child.getWidth();
            maxX = child.getWidth() + originalLeft;
        }
        return Math.min(Math.max(minX, left), maxX);
    }

    @Override
    public final int clampViewPositionVertical(int top, View child) {
        // Returning the current top keeps the view fixed vertically.
        return child.getTop();
    }
}
