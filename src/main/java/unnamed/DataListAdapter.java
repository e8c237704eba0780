package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * DataRecyclerView's adapter: counts, ids, view types, cell layouts and binding all come from the
 * list view through its AdapterDelegate. Each cell's holder carries the binding the list view made
 * for it.
 */
public final class DataListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final AdapterDelegate delegate;

    public DataListAdapter(Context context, AdapterDelegate delegate) {
        this.inflater = LayoutInflater.from(context);
        this.delegate = delegate;
        // Set before the adapter is attached: RecyclerView rejects the change once observers exist.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false; RecyclerView attaches the view itself.
        View view = inflater.inflate(delegate.getLayoutId(viewType), parent, false);
        return new Holder(view, delegate.createHolder(viewType, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.bind(((Holder) holder).binding, position, getItemViewType(position));
    }

    /** A cell: its view and the binding (or other holder) the list view made for it. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public Holder(View view, ViewBinding binding) {
            super(view);
            this.binding = binding;
        }
    }
}
