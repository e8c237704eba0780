/*
 * Holds a SearchGameBinding for one list row, and bind fills it from a GameTitle. The icon is
 * chosen from the broadcasting and uploading flags. The click listener builds a
 * GameTitlePickListener from onItemClick's target and the bound item at click time, not at bind
 * time.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.service.data.GameTitle;

public final class GameTitleViewHolder extends RecyclerView.ViewHolder {
    public final SearchGameBinding binding;
    public GameTitleClickTarget onItemClick;

    public final void bind(GameTitle item, boolean isBroadcasting, boolean isUploading) {
        Integer icon;
        // Tested first, so a title that is both broadcasting and uploading gets its own combined
        // icon rather than either single-flag one.
        if (isBroadcasting && isUploading) {
            icon = Integer.valueOf(2131231107);
        } else if (isBroadcasting) {
            icon = Integer.valueOf(2131231109);
        } else if (isUploading) {
            icon = Integer.valueOf(2131231108);
        } else {
            icon = Integer.valueOf(2131100889);
        }
        this.binding.setIcon(icon);
        this.binding.setName(item.getName());
        this.binding.setImageUrl(item.getImageUrl());
        this.binding.setCellBackgroundResourceId(2131231470);
        this.binding.setBadge(2131231707);
        this.binding.setOnClickListener(v -> new GameTitlePickListener(this.onItemClick.target, item).onClick(v)); // onItemClick is set after bind
    }

    public GameTitleViewHolder(SearchGameBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
