/*
 * Shifts a layout's margins so its content stays above the soft keyboard. A global layout listener
 * on the content view's first child compares the window's visible frame height with the smaller of
 * the root view height and the display height. When the gap is more than a quarter of the screen,
 * it sets a bottom margin on the stored layout params (and, with scrolling, a negative top
 * margin); otherwise it sets them back to zero. The params are the first child's unless a target
 * view is set, in which case the target's params are used and the target is the view re-laid out.
 */
package tv.quasalia.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Offsets the content's first child, or a chosen target, by the height the soft keyboard takes
 * from the visible window frame. The listener runs on every layout, so the margins follow the
 * keyboard as it opens and closes.
 */
public class FullScreenResizer {
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the margin update; after that it runs only
     * when the visible height changes.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;
    private Activity mActivity;
    private View mTarget;
    /**
     * When true, the top margin is also set, to the negative of the bottom offset, so the view
     * moves up as well as losing space at its bottom.
     */
    private boolean mScrollTop;

    public static void assistActivity(Activity activity) {
        new FullScreenResizer(activity);
    }

    /**
     * The target is set after construction, so its layout params replace the first child's; the
     * listener itself stays on the first child.
     */
    public static void assistActivity(Activity activity, View layout, boolean scroll) {
        FullScreenResizer resizer = new FullScreenResizer(activity);
        resizer.mScrollTop = scroll;
        resizer.setTargetLayout(layout);
    }

    private FullScreenResizer(Activity activity) {
        mActivity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Height of the window's visible display frame, which shrinks while the keyboard covers
        // part of it.
        return (r.bottom - r.top);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            Display d = mActivity.getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            d.getSize(screenSize);
            int screenHeight = screenSize.y;
            // Uses the smaller of the root view height and the display height as the screen
            // height.
            screenHeight = rootViewHeight > screenHeight ? screenHeight : rootViewHeight;
            int heightDifference = screenHeight - usableHeightNow;

            ViewGroup.LayoutParams params = frameLayoutParams;

            // Example: screen 1920 and visible 1000 give a difference of 920, which is above 480;
            // with a 60 px status bar the bottom margin becomes 860 (and the top margin -860 when
            // scrolling). Visible 1860 gives 60, which is below 480, so both margins go back to 0.
            if (heightDifference > (screenHeight / 4)) {
                // keyboard probably just became visible
                if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).bottomMargin = heightDifference - getStatusBarHeight();
                    if (mScrollTop) ((FrameLayout.LayoutParams) params).topMargin = getStatusBarHeight() - heightDifference;
                } else if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).bottomMargin = heightDifference - getStatusBarHeight();
                    if (mScrollTop) ((LinearLayout.LayoutParams) params).topMargin = getStatusBarHeight() - heightDifference;
                }
            } else {
                // keyboard probably just became hidden
                if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).bottomMargin = 0;
                    if (mScrollTop) ((FrameLayout.LayoutParams) params).topMargin = 0;
                } else if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).bottomMargin = 0;
                    if (mScrollTop) ((LinearLayout.LayoutParams) params).topMargin = 0;
                }
            }
            // Params of any other layout type are left unchanged, but a layout is still requested.
            if (mTarget != null) {
                mTarget.requestLayout();
            } else {
                mChildOfContent.requestLayout();
            }
            // Stored only after handling, so later passes at the same height do nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when no such
     * resource is found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * If the view has no layout params yet, neither margin branch matches and only the re-layout
     * takes place.
     */
    public void setTargetLayout(View view) {
        mTarget = view;
        frameLayoutParams = mTarget.getLayoutParams();
    }

}
