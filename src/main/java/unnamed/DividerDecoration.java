/*
 * Item decoration with two spacing modes: mode 0 puts a 10 dp gap below each item, and any other
 * mode spaces items horizontally, giving every item ITEM_SPACING on its right and the item at
 * adapter position 0 the same on its left, so both ends and each gap between items match.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.widget.SubscribedFanclubListView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int mode;

    public DividerDecoration(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.getClass();
        state.getClass();
        switch (this.mode) {
            case 0:
                rect.set(0, 0, 0, DimensionUtilKt.getDp(10));
                return;
            default:
                if (parent.getChildAdapterPosition(view) == 0) {
                    rect.left = SubscribedFanclubListView.ITEM_SPACING;
                }
                rect.right = SubscribedFanclubListView.ITEM_SPACING;
                return;
        }
    }
}
