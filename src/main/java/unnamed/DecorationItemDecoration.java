/*
 * Adds spacing to RecyclerView items, plus a drawn divider in one mode. Mode 0 holds a Paint built
 * from XML attributes: it pads each item's bottom by the stroke width and draws a line in that
 * gap. Mode 1 spaces the rows and sides of a grid view, and any other mode pads a gift list
 * according to orientation. The decoration field holds the Paint in mode 0 and the owning view
 * otherwise, and each method casts it by mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.widget.BillingItemGridView;
import tv.quasalia.widget.DataRecyclerView;
import tv.quasalia.widget.SkuLiveGiftItemListView;

public final class DecorationItemDecoration extends RecyclerView.ItemDecoration {

    public final int mode;
    public final Object decoration;

    /**
     * i must be nonzero, because mode 0 casts decoration to Paint. With 1 the view must be a
     * BillingItemGridView, and with any other value a SkuLiveGiftItemListView, or the cast in
     * getItemOffsets throws.
     */
    public DecorationItemDecoration(DataRecyclerView recyclerView, int i) {
        this.mode = i;
        this.decoration = recyclerView;
    }

    public DecorationItemDecoration(Context context, AttributeSet attrs) {
        this.mode = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrsGroupD);
        // -16777216 is 0xFF000000, opaque black, used when no color attribute is given.
        int i = -16777216;
        int dividerHeight = 2;
        if (typedArray != null) {
            int divider = typedArray.getDimensionPixelSize(3, -1);
            // A missing dimension attribute comes back as -1 and is replaced by 2 pixels.
            dividerHeight = divider != -1 ? divider : 2;
            i = typedArray.getColor(2, -16777216);
            typedArray.recycle();
        }
        this.decoration = new Paint();
        ((Paint) this.decoration).setStrokeWidth(dividerHeight);
        ((Paint) this.decoration).setColor(i);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0:
                Paint paint = (Paint) decoration;
                super.getItemOffsets(outRect, view, parent, state);
                // With a stroke width of 2, the bottom offset grows by 2 pixels, which leaves room
                // for the line onDraw draws under the item.
                outRect.bottom = (int) (outRect.bottom + paint.getStrokeWidth());
                return;
            case 1:
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                BillingItemGridView gridView = (BillingItemGridView) decoration;
                // Positions from gridSize onward are past the first row and get the vertical gap
                // above them. A detached view reports position -1, which stays below gridSize and
                // gets no gap.
                if (position >= gridView.getGridSize()) {
                    outRect.top = gridView.getVerticalGapSize();
                }
                outRect.left = DimensionUtilKt.getDp(15);
                outRect.right = DimensionUtilKt.getDp(15);
                return;
            default:
                SkuLiveGiftItemListView listView = (SkuLiveGiftItemListView) decoration;
                // Portrait uses 20 dp on both sides and 11 dp below each item; landscape uses 15
                // dp sides and no bottom gap.
                int end = listView.isPortrait() ? DimensionUtilKt.getDp(20) : DimensionUtilKt.getDp(15);
                int bottom = listView.isPortrait() ? DimensionUtilKt.getDp(11) : DimensionUtilKt.getDp(0);
                outRect.set(end, DimensionUtilKt.getDp(0), end, bottom);
                return;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            case 0:
                onDraw(c, parent);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Draws a divider below every child except the last one
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    // The line sits at the child's bottom plus its bottom margin, inside the space
                    // that getItemOffsets reserved.
                    float y = view.getBottom() + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
                    c.drawLine(left, y, right, y, (Paint) decoration);
                }
                return;
            default:
                super.onDraw(c, parent, state);
                return;
        }
    }
}
