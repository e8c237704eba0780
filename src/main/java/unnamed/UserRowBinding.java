/*
 * View holder for a user row. It keeps the root layout, the icon, the circular network avatar, the
 * name text and an inner container, and returns the root through the provider interface. The
 * variant number is stored next to the views and does not affect getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.widget.CircleNetworkImageView;

public final class UserRowBinding
implements RootViewProvider {
    public final int variant;
    public final LinearLayout root;
    public final ImageView icon;
    public final CircleNetworkImageView avatar;
    public final TextView nameText;
    public final LinearLayout container;

    public UserRowBinding(LinearLayout linearLayout, ImageView imageView, CircleNetworkImageView circleNetworkImageView, TextView textView, LinearLayout linearLayout2, int n) {
        this.variant = n;
        this.root = linearLayout;
        this.icon = imageView;
        this.avatar = circleNetworkImageView;
        this.nameText = textView;
        this.container = linearLayout2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
