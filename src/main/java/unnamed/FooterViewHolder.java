package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The event movies grid's paging error row. */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final FooterItemBinding binding;

    public FooterViewHolder(FooterItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
