package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.widget.DataRecyclerView;

/**
 * The calls a DataListAdapter makes on its list, under an R8-merged name: kind 7 is
 * DataRecyclerView's (the only kind written; add yours). The item view type is the list's group id,
 * the cell layout for a view type its column span, the item id its stable id.
 */
public final class AdapterDelegate {
    public final Object target;
    public final int kind;

    public AdapterDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public int getItemCount() {
        return ((DataRecyclerView) target).getItemCount();
    }

    public long getItemId(int position) {
        return ((DataRecyclerView) target).getStableId(position);
    }

    public int getItemViewType(int position) {
        return ((DataRecyclerView) target).getGroupId(position);
    }

    public int getLayoutId(int viewType) {
        return ((DataRecyclerView) target).getColumnSpan(viewType);
    }

    public ViewBinding createHolder(int viewType, View view) {
        return ((DataRecyclerView) target).createViewHolder(viewType, view);
    }

    public void bind(ViewBinding holder, int position, int viewType) {
        ((DataRecyclerView) target).bindViewHolder(holder, position, viewType);
    }
}
