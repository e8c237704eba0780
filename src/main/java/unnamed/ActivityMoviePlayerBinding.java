package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * View binding of activity_movie_player (MoviePlayerActivity): the root is the clickable body, and
 * fragmentContainer holds the movie pager fragment.
 */
public final class ActivityMoviePlayerBinding implements ViewBindingBase {
    public final FrameLayout body;
    public final FrameLayout fragmentContainer;

    public ActivityMoviePlayerBinding(FrameLayout body, FrameLayout fragmentContainer) {
        this.body = body;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return body;
    }
}
