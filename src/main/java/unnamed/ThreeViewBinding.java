package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding shared by layouts whose binding holds a root and three child views (R8 merged
 * them into one class; kind tells which layout it binds: 3 = activity_terms_agree, with the agree
 * button, the background image and the terms link text; 11 = view_live_banner, with the ratio
 * layout, the indicator dots and the pager: LiveBannerView's ViewBindingHolder).
 */
public final class ThreeViewBinding implements ViewBinding {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final int kind;

    public ThreeViewBinding(View root, View firstChild, View secondChild, View thirdChild, int kind) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
