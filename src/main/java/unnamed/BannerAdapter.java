/*
 * Builds a RecyclerView list adapter whose view holders wrap the root view of a data-binding
 * layout inflated against the parent. Binding a holder does nothing beyond casting it, so each row
 * shows the layout as inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BannerAdapter extends ListAdapter2 {

    public BannerAdapter(Listener listener) {
        super(listener);
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int sdkLevel = DummyNewBinding.SDK_INT;
        // Inflation passes attachToParent false, since RecyclerView attaches item views itself.
        DataBindingBase2 binding = (DummyNewBinding) DataBindingUtil.inflate(inflater, 2131558528, parent, false);
        View root = binding.root;
        return new ItemViewHolder3(root);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder3) holder).getClass();
    }

    public static final BannerItemDiff DIFF_CALLBACK = new BannerItemDiff(0);
}
