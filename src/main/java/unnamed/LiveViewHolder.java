package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A live cell of the home lives list (LiveListAdapter): its binding, and the adapter whose click
 * listener the cell's tap goes to.
 */
public final class LiveViewHolder extends RecyclerView.ViewHolder {
    public final LiveListAdapter adapter;
    public final LiveCellBinding binding;

    public LiveViewHolder(LiveListAdapter adapter, LiveCellBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
