package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A month ranking row's holder (MonthRankingAdapter): the row's binding, whose root is its view. */
public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final DataBindingBase2 binding;

    public UserViewHolder(DataBindingBase2 binding) {
        super(binding.root);
        this.binding = binding;
    }
}
