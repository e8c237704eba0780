/*
 * Holds a LinearLayout root and a TextView, and returns that root as the View from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewHolderBinding implements RootViewProvider {
    public final LinearLayout root;
    public final TextView textView;

    public ViewHolderBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
