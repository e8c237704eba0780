/*
 * View holder that keeps the binding whose root view it wraps, plus a viewState field assigned
 * after construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view holder that keeps its binding.
 */
public final class RecyclerItemHolder extends RecyclerView.ViewHolder {
    public final MovieItemViewHolder2 binding;

    public MovieSelectedCallback viewState;

    public RecyclerItemHolder(MovieItemViewHolder2 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
