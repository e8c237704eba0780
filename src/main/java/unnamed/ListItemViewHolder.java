/*
 * RecyclerView holder that keeps the item's binding, uses the binding's root as the item view, and
 * carries a presenter assigned after construction, which is null until then.
 */
package unnamed;

public final class ListItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ContentItemBinding binding;
    public ListItemPresenter presenter;
    public ListItemViewHolder(ContentItemBinding itemBinding) {
        super(itemBinding.root);
        this.binding = itemBinding;
    }
}
