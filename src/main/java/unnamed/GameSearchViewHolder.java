package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The game title list's search row: its binding shows the maker, onClick opens the title search. */
public final class GameSearchViewHolder extends RecyclerView.ViewHolder {
    public GameSearchItemBinding binding;
    public TaggedHolder3 onClick;

    public GameSearchViewHolder(View view) {
        super(view);
    }
}
