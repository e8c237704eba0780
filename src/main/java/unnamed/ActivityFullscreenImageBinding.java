package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Written from its callers (in no file of the tree): view binding of activity_fullscreen_image
 * (FullscreenImageActivity, made by FullscreenImageBindingInflater): the close button, the image,
 * the spinner and the top bar.
 */
public final class ActivityFullscreenImageBinding implements ViewBindingBase {
    public final FrameLayout root;
    public final ImageView closeButton;
    public final PhotoView image;
    public final ProgressBar progressBar;
    public final RelativeLayout topBar;

    public ActivityFullscreenImageBinding(FrameLayout root, ImageView closeButton, TextView textView, PhotoView image, ProgressBar progressBar, RelativeLayout topBar) {
        this.root = root;
        this.closeButton = closeButton;
        this.image = image;
        this.progressBar = progressBar;
        this.topBar = topBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
