/*
 * Recycler view holder whose binding field callers assign after construction.
 */
package unnamed;

import android.view.View;

public final class BindingViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public NotificationParams binding;

    public BindingViewHolder2(View view) {
        super(view);
    }
}
