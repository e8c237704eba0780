package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Snap helper bound to a ViewPager2. The base helper chooses the snap view unless the pager is fake dragging.
 */
public final class ViewPagerSnapHelper
extends PagerSnapHelperBase {
    public final ViewPager2 pager;

    public ViewPagerSnapHelper(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public final View findSnapView(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        Object pagerState = this.pager.n.b;
        return this.pager.isFakeDragging() ? null : super.findSnapView(layoutManager);
    }
}
