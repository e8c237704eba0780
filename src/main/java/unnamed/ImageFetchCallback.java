package unnamed;

import com.squareup.picasso.Callback;

import tv.quasalia.widget.NetworkImageView;

/**
 * The prefetch of a karaoke home list's banner (ApiResponseCallback kind 7 passes kind 10): once the image
 * is in Picasso's cache, the row's image view shows it from there. Written from its caller: it is in no
 * file of the tree, and no file names its other kinds.
 */
public final class ImageFetchCallback implements Callback {
    public final RowBinding binding;
    public final KaraokeListEntry entry;
    public final int kind;

    public ImageFetchCallback(RowBinding binding, KaraokeListEntry entry, int kind) {
        this.binding = binding;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        ((NetworkImageView) this.binding.footerView).setImageUrl(this.entry.imageUrl);
    }

    @Override
    public void onError() {
        // The row keeps its default image; its own load (ImageLoadCallback kind 11) takes it away.
        Logs.log("karaoke banner prefetch failed: %s", this.entry.imageUrl);
    }
}
