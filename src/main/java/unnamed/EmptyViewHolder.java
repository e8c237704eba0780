package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row that shows its view as it is and is never bound (the game title list's loading row). */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
