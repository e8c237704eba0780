/*
 * RecyclerView holder that keeps its RecruitItemBinding and uses the binding's root as the item
 * view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecruitItemViewHolder extends RecyclerView.ViewHolder {
    public final RecruitItemBinding binding;

    public RecruitItemViewHolder(RecruitItemBinding recruitItemBinding) {
        super(recruitItemBinding.root);
        this.binding = recruitItemBinding;
    }
}
