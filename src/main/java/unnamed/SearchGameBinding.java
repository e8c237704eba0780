package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tv.quasalia.widget.CircleNetworkImageView;

/**
 * Binding for layout cell_search_game; the app's mapper builds it in place (maps the views, sets the
 * fields and the root tag).
 */
public final class SearchGameBinding extends DataBindingBase2 {
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final CircleNetworkImageView iconImage;
    public final TextView titleText;

    public SearchGameBinding(Object bindingComponent, View root, LinearLayout rootLayout, CircleNetworkImageView iconImage, TextView titleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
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
