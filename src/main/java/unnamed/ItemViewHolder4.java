/*
 * RecyclerView holder that keeps a DataBindingBase2 binding and uses that binding's root as its
 * item view.
 */
package unnamed;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final DataBindingBase2 binding;

    public ItemViewHolder4(DataBindingBase2 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
