/*
 * Sets per-item spacing in a fan-club RecyclerView from each item's view type. The child's adapter
 * position selects the item from the holder's list data set. Banners get 10dp on top. Owned or
 * belonging items get 10dp below unless they are the last item of their type. Recommend and
 * certification items in a grid get 8dp on top plus a 4dp side gap: on the right for span index 0,
 * on the left otherwise.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.ListIterator;

import tv.quasalia.service.data.ListItem;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.widget.DataRecyclerView;
import tv.quasalia.widget.FanclubListView;
import kotlin.jvm.internal.Intrinsics;

public final class FanclubItemDecoration extends ItemDecorationBase {
    public final FanclubListHolder holder;

    public FanclubItemDecoration(FanclubListHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, leave rect untouched.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        FanclubListHolder holder = this.holder;
        DataRecyclerView dataView = holder.listView;
        FanclubListView listView = holder.listView;
        // dataView and listView read the same holder field, so the item lookup and the later
        // backward search use the same list.
        ListItem listItem = (ListItem) dataView.getDataSet().get(childAdapterPosition);
        ListItem.ViewDataBase viewData = listItem.getViewData();
        if (viewData == FanclubViewType.BANNER) {
            rect.set(0, DimensionUtilKt.getDp(10), 0, 0);
        } else if (viewData == FanclubViewType.OWN || viewData == FanclubViewType.BELONG) {
            // Only the last item of the same section gets spacing below it
            List<Object> dataSet = listView.getDataSet();
            // Walks back from the end to the last item with the same view type. For example, with
            // types OWN, OWN, BELONG, the first OWN gets 10dp below and the second OWN gets none.
            ListIterator<Object> iterator = dataSet.listIterator(dataSet.size());
            ListItem lastMatch;
            do {
                if (!iterator.hasPrevious()) {
                    // The item's own entry normally matches. If nothing matches,
                    // Errors.noSuchElement is called and the method returns without setting
                    // offsets.
                    Errors.noSuchElement("List contains no element matching the predicate.");
                    return;
                }
                lastMatch = (ListItem) iterator.previous();
            } while (!Intrinsics.areEqual(lastMatch.getViewData(), listItem.getViewData()));
            // The check compares references, so only the exact last instance skips the bottom gap.
            if (listItem != lastMatch) {
                rect.set(0, 0, 0, DimensionUtilKt.getDp(10));
            }
        } else if (viewData == FanclubViewType.RECOMMEND || viewData == FanclubViewType.CERT) {
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
            GridLayoutManager gridLayoutManager = null;
            if (layoutManager instanceof GridLayoutManager) {
                gridLayoutManager = (GridLayoutManager) layoutManager;
            }
            // Under any other layout manager, these types get no offsets.
            if (gridLayoutManager != null) {
                int spanCount = gridLayoutManager.getSpanCount();
                // With a span count of 2 and single-span items, position 0 gets 4dp on the right
                // and position 1 gets 4dp on the left. That gives an 8dp gap between the columns.
                if (gridLayoutManager.getSpanSizeLookup().getSpanIndex(childAdapterPosition, spanCount) == 0) {
                    rect.set(0, DimensionUtilKt.getDp(8), DimensionUtilKt.getDp(4), 0);
                    return;
                }
                rect.set(DimensionUtilKt.getDp(4), DimensionUtilKt.getDp(8), 0, 0);
            }
        }
    }
}
