package unnamed;

import android.view.View;

import com.squareup.picasso.Callback;

import tv.quasalia.android.FullscreenImageActivity;

/**
 * An image load's end (Picasso's callback), by kind. Written from its callers: it is in no file of the tree.
 * - 11: a karaoke home list's banner row (ApiResponseCallback kind 7; target the karaoke home, second the
 *   row): the home's spinner goes once the banner has loaded; a banner that fails takes its row away.
 * - 24: the fullscreen image (FullscreenImageActivity): the spinner goes once the image has loaded or failed.
 */
public final class ImageLoadCallback implements Callback {
    public final Object target;
    public final Object second;
    public final int kind;

    public ImageLoadCallback(Object target, int kind) {
        this(target, null, kind);
    }

    public ImageLoadCallback(Object target, Object second, int kind) {
        this.target = target;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (this.kind == 11) {
            ((LoadingFrameLayout) this.target).binding.second.setVisibility(View.GONE);
            return;
        }
        ((FullscreenImageActivity) this.target).getBinding().progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        if (this.kind == 11) {
            LoadingFrameLayout karaokeHome = (LoadingFrameLayout) this.target;
            karaokeHome.binding.second.setVisibility(View.GONE);
            ((RowBinding) this.second).root.setVisibility(View.GONE);
            return;
        }
        ((FullscreenImageActivity) this.target).getBinding().progressBar.setVisibility(View.GONE);
    }
}
