package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The karaoke song list's holder for a header row: the list's main header view or a section
 * header (SectionHeaderView). The adapter keeps section holders by tag to update them in place.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
