package unnamed;

/**
 * Recycler view holder that keeps the item binding and uses binding.root as its view.
 */
public final class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder4(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
