package unnamed;

import android.view.View;

import tv.quasalia.R;
import tv.quasalia.service.data.fanclub.FanclubLimitedContent;
import tv.quasalia.service.data.fanclub.FanclubLimitedImage;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.widget.RoundNetworkImageView;

/**
 * Binding for layout cell_fanclub_limited_content_square (the layout tags its root
 * layout/cell_fanclub_limited_content_square_0): a movie content shows its preview (the included
 * movie cell, bound with variable 218), an image content its image's thumbnail.
 */
public final class LimitedFanclubContentBinding extends LimitedContentHolder {
    public long dirtyFlags;

    public LimitedFanclubContentBinding(View root) {
        super(root, 0);
        // The included cell's binding clears its own tags first, so the outer map sees only its own.
        this.moviePreview = new LiveItemBinding2(root.findViewById(R.id.movie_preview), 1);
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.imageView = (RoundNetworkImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 55) {
            this.content = (FanclubLimitedContent) value;
            invalidateAll();
            return true;
        }
        if (variableId == 218) {
            this.movie = (LiveStatsItem) value;
            moviePreview.setVariable(218, value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L || moviePreview.hasPendingBindings();
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        FanclubLimitedContent shown = this.content;
        boolean isMovie = shown != null && shown.getKind() == FanclubMessage.Kind.MOVIE_NEW;
        boolean isImage = shown != null && shown.getKind() == FanclubMessage.Kind.IMAGE_NEW;
        moviePreview.getRoot().setVisibility(isMovie ? View.VISIBLE : View.GONE);
        imageView.setVisibility(isImage ? View.VISIBLE : View.GONE);
        FanclubLimitedImage image = isImage ? shown.getImage() : null;
        imageView.setImageUrl(image != null ? image.getThumbnailUrl() : null);
        moviePreview.executePendingBindings();
    }
}
