/*
 * A RecyclerView adapter that shows one item per URL in imageUrls and marks the item at
 * selectedIndex as selected. onCreateViewHolder inflates a RecommendMovieBinding, gives it a
 * background model and a click listener built on the new holder, and keeps the binding on the
 * holder. onBindViewHolder then sets the image URL, the position, the selected flag and a fresh
 * click action each time a holder is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import tv.quasalia.util.DataBindingUtilsKt;
import tv.quasalia.widget.PortraitRectangleMovieImageView;

public final class PortraitImageAdapter extends RecyclerView.Adapter {
    /**
     * Fixed when the adapter is built; a value outside 0 to imageUrls.length - 1 leaves no item
     * selected.
     */
    public final int selectedIndex;
    public final String[] imageUrls;
    public ItemClickListener2 itemClickListener;

    public PortraitImageAdapter(int selectedIndex, String[] imageUrls) {
        this.selectedIndex = selectedIndex;
        this.imageUrls = imageUrls;
    }

    @Override
    public final int getItemCount() {
        return imageUrls.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // getItemCount keeps position within the array, so this index is in range.
        String url = imageUrls[position];

        RecommendMovieBinding binding = viewHolder.binding;
        if (binding != null) {
            PortraitRectangleMovieImageView imageView = binding.imageView;
            if (imageView != null) {
                imageView.setImageUrl(url);
            }
        }

        // Recycled holders come back for other rows, so the position is written again on every
        // bind for the click listener to read.
        viewHolder.position = position;

        // The flag is set on every bind, so a recycled holder that showed the selected row is
        // cleared when it shows another row.
        boolean isSelected = selectedIndex == position;
        if (binding != null) {
            binding.setIsSelected(isSelected);
        }

        viewHolder.clickAction = new ObjectWrapper(this, 15);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        RecommendMovieBinding binding = (RecommendMovieBinding) DataBindingUtil.inflate(inflater, 2131558598, parent, false);

        View root = binding.root;
        Objects.requireNonNull(root);
        ImageViewHolder viewHolder = new ImageViewHolder(root);

        binding.setBgModel(DataBindingUtilsKt.bgModel(new RecommendMovieRowBackground(binding)));

        // The listener holds the holder, not a fixed position, so a click uses whatever position
        // the holder was last bound to.
        PortraitImageClickListener clickListener = new PortraitImageClickListener(viewHolder);
        binding.setOnItemClick(clickListener);

        viewHolder.binding = binding;

        return viewHolder;
    }

}
