package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Selects indicator dot {@code position} of a LiveBannerView and scrolls the dot list so that
 * the dot stays in view with two dots of margin. This is ActionRunnable kind 2's body, cut at
 * LiveBannerView's line (ActionRunnable's other kinds pull the broadcast screens in); its two
 * posted steps, DispatchRunnable7 kind 0 and DeferredAction2 kind 0, are lambdas here.
 */
public final class BannerIndicatorSelector implements Runnable {
    public final LiveBannerView bannerView;
    public final int position;

    public BannerIndicatorSelector(LiveBannerView bannerView, int position) {
        this.bannerView = bannerView;
        this.position = position;
    }

    @Override
    public void run() {
        LiveBannerView liveBannerView = this.bannerView;
        int i2 = this.position;
        RecyclerView recyclerView = (RecyclerView) liveBannerView.binding.secondChild;
        // With no layout manager attached nothing runs, and selectedIndex is not updated either.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int i3 = liveBannerView.selectedIndex;
        // -1 means no page is selected yet, so there is no old view to deselect.
        if (i3 != -1) {
            View q = layoutManager.findViewByPosition(i3);
            if (q != null) {
                q.setSelected(false);
                q.invalidate();
            }
        }
        // DispatchRunnable7 kind 0: the new dot is selected, then the dot sizes follow it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            View view = layoutManager.findViewByPosition(i2);
            if (view != null) {
                view.setSelected(true);
                view.invalidate();
            }
            liveBannerView.updateIndicatorSizes();
        }, 50L);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int i4 = itemCount - 1;
        // Selecting the last item jumps straight there. The follow-up delay grows with list size,
        // e.g. 20 items wait 60 ms.
        if (i2 == i4) {
            recyclerView.scrollToPosition(i4);
            // DeferredAction2 kind 0: select the dot (it may not have been laid out before) and
            // scroll to the end.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                View view = layoutManager.findViewByPosition(i2);
                if (view != null) {
                    view.setSelected(true);
                    view.invalidate();
                }
                recyclerView.scrollToPosition(itemCount - 1);
            }, itemCount * 3L);
        } else if (i2 == 0 && liveBannerView.selectedIndex == i4) {
            recyclerView.scrollToPosition(0);
        } else {
            // The layout manager must be a LinearLayoutManager here.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Item positions, or -1 when no view is found.
            int firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Keeps a two-item margin. A target past lastVisible - 2 scrolls two items beyond it
            // if that position exists.
            lastVisible -= 2;
            Integer scrollTarget;
            int next;
            if (i2 > lastVisible && (next = i2 + 2) <= i4) {
                scrollTarget = next;
            } else {
                scrollTarget = null;
            }
            // The same margin applies backwards. This check overrides the forward one, and near
            // the start (i2 - 2 < 0) it clears any target.
            firstVisible += 2;
            if (i2 < firstVisible) {
                int previous = i2 - 2;
                scrollTarget = previous < 0 ? null : previous;
            }
            // Moving forward into the last four items always scrolls to the end.
            if (i2 > liveBannerView.selectedIndex && i2 > itemCount - 5) {
                scrollTarget = i4;
            }
            if (scrollTarget != null) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(liveBannerView.getContext());
                smoothScroller.setTargetPosition(scrollTarget);
                // Scroll failures are only logged and do not stop selectedIndex from being updated.
                try {
                    layoutManager.startSmoothScroll(smoothScroller);
                } catch (Exception e) {
                    ErrorLogger.logSilently(e, null);
                }
            }
        }
        liveBannerView.selectedIndex = i2;
    }
}
