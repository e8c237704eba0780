/*
 * Holds a RecyclerView item view together with the data binding attached to it once in the
 * constructor, plus a params slot.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public NotificationParams params;

    public final RankingItemBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        this.binding = (RankingItemBinding) DataBindingUtil.bind(view);
    }
}
