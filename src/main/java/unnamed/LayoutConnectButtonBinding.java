package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding of layout button_social_connect (SocialConnectButton): the service icon, the
 * connection state text and the service title.
 */
public final class LayoutConnectButtonBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView state;
    public final TextView title;

    public LayoutConnectButtonBinding(LinearLayout root, ImageView icon, TextView state, TextView title) {
        this.root = root;
        this.icon = icon;
        this.state = state;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
