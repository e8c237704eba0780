/*
 * Lays out a ViewPager2's pages as a vertical LinearLayoutManager, with orientation 1 passed to
 * super, and reads the pager for its settings. E0 sets extra layout space from the pager's
 * offscreen page limit. Y gives each child view accessibility collection info as a cell, set by
 * the pager's orientation. W and j0 touch pager.t and then defer to the superclass. o0 returns
 * false whatever it is given.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.pager = viewPager2;
    }

    @Override
    public final void E0(RecyclerState recyclerState, int[] iArr) {
        ViewPager2 viewPager2 = this.pager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        // A limit of -1 leaves the superclass's sizing as it is. Otherwise both slots get pageSize
        // times the limit, so a 1080-pixel page with limit 2 gives 2160 for each.
        if (offscreenPageLimit == -1) {
            super.E0(recyclerState, iArr);
        } else {
            int pageSize = viewPager2.getPageSize() * offscreenPageLimit;
            iArr[0] = pageSize;
            iArr[1] = pageSize;
        }
    }

    @Override
    public final void W(RecyclerView.Recycler recycler, RecyclerState recyclerState, AccessibilityNodeInfoWrapper accessibilityNodeInfoWrapper) {
        super.W(recycler, recyclerState, accessibilityNodeInfoWrapper);
        this.pager.t.getClass();
    }

    @Override
    public final void Y(RecyclerView.Recycler recycler, RecyclerState recyclerState, View view, AccessibilityNodeInfoWrapper accessibilityNodeInfoWrapper) {
        ViewPager2 viewPager2 = (ViewPager2) this.pager.t.d;
        int rowIndex;
        // With orientation 1 the child's position from J becomes the row and the column stays 0;
        // with orientation 0 the two swap.
        if (viewPager2.getOrientation() == 1) {
            viewPager2.g.getClass();
            rowIndex = RecyclerView.LayoutManager.J(view);
        } else {
            rowIndex = 0;
        }
        int columnIndex;
        if (viewPager2.getOrientation() == 0) {
            viewPager2.g.getClass();
            columnIndex = RecyclerView.LayoutManager.J(view);
        } else {
            columnIndex = 0;
        }
        // Describes the child as a one-by-one cell at that row and column, not marked as a
        // heading.
        accessibilityNodeInfoWrapper.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(rowIndex, 1, columnIndex, 1, false));
    }

    @Override
    public final boolean j0(RecyclerView.Recycler recycler, RecyclerState recyclerState, int i, Bundle bundle) {
        this.pager.t.getClass();
        return super.j0(recycler, recyclerState, i, bundle);
    }

    @Override
    public final boolean o0(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returns false for every view and rectangle.
        return false;
    }
}
