package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The game title list's footer row; the adapter sets its binding after inflating it. */
public final class PagingFooterViewHolder extends RecyclerView.ViewHolder {
    public PagingFooterBinding binding;

    public PagingFooterViewHolder(View view) {
        super(view);
    }
}
