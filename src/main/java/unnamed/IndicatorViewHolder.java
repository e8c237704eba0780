package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One indicator dot of a LiveBannerView: a cell that holds the dot (dotView), whose size and top
 * margin LiveBannerView.updateIndicatorSizes sets.
 */
public final class IndicatorViewHolder extends RecyclerView.ViewHolder {
    public final View dotView;

    public IndicatorViewHolder(LinearLayout cell, View dotView) {
        super(cell);
        this.dotView = dotView;
    }
}
