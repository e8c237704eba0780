/*
 * Extends the platform ScrollView to pass every scroll change to a single listener and to signal
 * when the view reaches the bottom of its first child.
 */
package tv.quasalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScrollView extends android.widget.ScrollView {
    private OnScrollListener scrollListener;

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollListener {
        void onScrolled(ScrollView view, int left, int top, int oldLeft, int oldTop);

        void onScrollToBottom(ScrollView view);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);

        if (scrollListener != null) {
            scrollListener.onScrolled(this, left, top, oldLeft, oldTop);

            // Only the first child is measured; with no child, the bottom is never reported.
            View child = getChildAt(0);
            if (child != null) {
                // Scroll offset plus view height is compared with the child height, allowing one
                // pixel of slack. Example: top 1400, height 600 and child height 2001 give 2000 >=
                // 2000, so the bottom is reported on every scroll event there.
                if (top + getHeight() >= child.getHeight() - 1) {
                    scrollListener.onScrollToBottom(this);
                }
            }
        }
    }
}
