package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.util.DimensionUtilKt;

/**
 * Spaces LiveBannerView's indicator dots: each of the count dots gets a slot dotWidth wide plus a
 * 6 dp gap (the width setBanners gives the dot list per dot), the dot centred in it.
 */
public final class IndicatorItemDecoration extends RecyclerView.ItemDecoration {
    public final int count;
    public final int dotWidth;

    public IndicatorItemDecoration(int count, int dotWidth) {
        this.count = count;
        this.dotWidth = dotWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int side = (this.dotWidth - view.getLayoutParams().width + DimensionUtilKt.getDp(6)) / 2;
        outRect.set(side, 0, side, 0);
    }
}
