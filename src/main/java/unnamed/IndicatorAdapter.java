package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LiveBannerView's indicator dots, one per banner. The dot list shows at most maxVisibleCount
 * dots (setBanners sizes it so); it scrolls to keep the selected one in view, and the dots near
 * its ends shrink (LiveBannerView.updateIndicatorSizes). A dot is selected by its view's selected
 * state (drawable live_banner_dot).
 */
public final class IndicatorAdapter extends RecyclerView.Adapter<IndicatorViewHolder> {
    public final int count;
    public final int maxVisibleCount = 5;

    public IndicatorAdapter(int count) {
        this.count = count;
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int size = context.getResources().getDimensionPixelSize(R.dimen.live_banner_dot_size);
        // A smaller dot keeps the full dot's cell and is centred in it: horizontally by gravity,
        // vertically by its top margin.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        View dot = new View(context);
        dot.setBackgroundResource(R.drawable.live_banner_dot);
        cell.addView(dot, new LinearLayout.LayoutParams(size, size));
        return new IndicatorViewHolder(cell, dot);
    }

    @Override
    public void onBindViewHolder(IndicatorViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return this.count;
    }
}
