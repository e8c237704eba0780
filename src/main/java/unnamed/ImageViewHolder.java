package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thumbnail row of the recommend list (PortraitImageAdapter): its binding, the position it
 * shows and its click action, all set by the adapter; ClickActionListener5 kind 19 reads them.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public RecommendMovieBinding binding;
    public int position;
    public ObjectWrapper clickAction;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
