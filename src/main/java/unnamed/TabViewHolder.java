package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.service.data.MovieGiftItem;

/** A movie gift tab's row: its tab, its binding and the listener that selects it. */
public final class TabViewHolder extends RecyclerView.ViewHolder {
    public MovieGiftItem.Tab tab;
    public TabItemBinding binding;
    public MovieGiftTabPosition listener;

    public TabViewHolder(View itemView) {
        super(itemView);
    }
}
