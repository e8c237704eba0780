/*
 * Shows a list of tabs as data-bound tab views in a RecyclerView and highlights the tab whose
 * position equals selectedIndex. Views are created with a click handler tied to their view holder.
 * Binding then fills each holder with its tab, both image URLs, the selected flag and a new
 * position listener. Selection is only evaluated during binding, so a change to selectedIndex
 * shows only after the affected items are bound again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import tv.quasalia.service.data.MovieGiftItem;

public final class MovieGiftTabAdapter extends RecyclerView.Adapter {

    public List<MovieGiftItem.Tab> tabs;
    public int selectedIndex;
    public MovieGiftTabListener clickListener;

    @Override
    public int getItemCount() {
        // tabs must be set before the RecyclerView asks for the count.
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        MovieGiftItem.Tab tab;
        tab = tabs.get(position);
        tabViewHolder.tab = tab;

        TabItemBinding binding = tabViewHolder.binding;
        if (binding != null) {
            String resourceUrl;
            // A null entry in the list binds null URLs rather than failing.
            if (tab != null) {
                resourceUrl = tab.getResourceUrl();
            } else {
                resourceUrl = null;
            }
            binding.setResourceUrl(resourceUrl);
        }
        TabItemBinding binding2 = tabViewHolder.binding;
        if (binding2 != null) {
            String selectedResourceUrl;
            if (tab != null) {
                selectedResourceUrl = tab.getSelectedResourceUrl();
            } else {
                selectedResourceUrl = null;
            }
            binding2.setSelectedResourceUrl(selectedResourceUrl);
        }
        TabItemBinding binding3 = tabViewHolder.binding;
        if (binding3 != null) {
            // Only the position equal to selectedIndex is marked, so a negative index marks no
            // tab.
            boolean selected = (position == this.selectedIndex);
            binding3.setSelected(selected);
        }
        // A new listener captures the adapter and this position on every bind, because a recycled
        // holder may now show a different position.
        tabViewHolder.listener = new MovieGiftTabPosition(this, position, 14);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView attaches item views itself.
        TabItemBinding binding = (TabItemBinding) DataBindingUtil.inflate(from, 2131558580, parent, false);
        TabViewHolder viewHolder = new TabViewHolder(Objects.requireNonNull(binding.root));
        // The click handler wraps the holder and is set before the binding is stored on it.
        binding.setClickHandler(new ClickDispatcher(viewHolder, 26));
        viewHolder.binding = binding;
        return viewHolder;
    }
}
