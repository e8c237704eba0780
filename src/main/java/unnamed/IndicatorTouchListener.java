package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps touches off LiveBannerView's dot list: the dots follow the pager, they are not dragged.
 */
public final class IndicatorTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
