package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row that binds nothing (the event movies grid's loading row). */
public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
