package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The game title list's search row: its binding shows the maker; a tap on it opens the title search (set by the adapter on the binding). */
public final class GameSearchViewHolder extends RecyclerView.ViewHolder {
    public GameSearchItemBinding binding;

    public GameSearchViewHolder(View view) {
        super(view);
    }
}
