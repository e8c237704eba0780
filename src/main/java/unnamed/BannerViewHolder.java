package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The event movies grid's banner row. */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final BannerItemBinding binding;

    public BannerViewHolder(BannerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
