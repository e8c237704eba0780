package unnamed;

import android.view.View;
import tv.quasalia.widget.NetworkImageView;

/**
 * Binding for layout cell_event_banner_movie; the app's mapper builds it in place (maps the views, sets the
 * fields and the root tag).
 */
public final class EventBannerMovieBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final NetworkImageView bannerImage;

    public EventBannerMovieBinding(Object bindingComponent, View root, NetworkImageView bannerImage) {
        super(bindingComponent, root, 0);
        this.bannerImage = bannerImage;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
