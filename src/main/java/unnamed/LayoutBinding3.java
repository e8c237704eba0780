/*
 * Holds a root ViewGroup plus three child views for several layouts; variant records which
 * concrete root class getRoot casts to. The first constructor takes the variant from the caller.
 * The second fixes it at 5, storing the web view as title and two ComposeViews as body and footer.
 * bind and inflate find required children by resource id and build variants 6 and 7. A missing
 * child ends in Errors.nullPointer with that id's resource name. The named getters are per-screen
 * aliases over the same three fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.dialog.CommonWebDialogView;

public final class LayoutBinding3 implements ViewBinding {
    // Selects the concrete root layout type returned by getRoot.
    public final int variant;
    public final ViewGroup root;
    public final View titleView;
    public final View bodyView;
    public final View footerView;

    public LayoutBinding3(ViewGroup viewGroup, View view, View view2, View view3, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.titleView = view;
        this.bodyView = view2;
        this.footerView = view3;
    }

    public LayoutBinding3(ConstraintLayout root, ComposeView bgOverlayView, ComposeView globalErrorView, CommonWebDialogView webView, ComposeView progressView) {
        this.variant = 5;
        this.root = root;
        this.bodyView = bgOverlayView;
        this.titleView = webView;
        this.footerView = progressView;
    }

    @Override
    public final View getRoot() {
        // The cast checks the stored root against the class expected for the variant. A root of
        // the wrong type given to the first constructor therefore fails here with
        // ClassCastException, not at construction. Variant 7 from inflate, and any unlisted value,
        // fall to the LinearLayout default.
        int i = this.variant;
        ViewGroup root = this.root;
        switch (i) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (CoordinatorLayout) root;
            case 2:
                return (CoordinatorLayout) root;
            case 3:
                return (FrameLayout) root;
            case 4:
                return (FrameLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (FrameLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    /** GroupchatFragment's call forms (variant 5): the root, and the toggle and title ComposeViews it fills. */
    public final View getRootView() {
        return getRoot();
    }

    public final View getMainComposeView() {
        return bodyView;
    }

    public final View getSubComposeView() {
        return footerView;
    }

    /** FanclubSubscribedActivity's call forms (variant 1): the header, the list and the refresh layout around it. */
    public final View getHeader() {
        return titleView;
    }

    public final View getListView() {
        return bodyView;
    }

    public final View getRefreshLayout() {
        return footerView;
    }

    public static LayoutBinding3 bind(View view) {
        // R holds the id currently being looked up, so the error message can name whichever
        // required child was missing.
        int R = 2131363898;
        ImageView renderError = (ImageView) IntentUtils.findChildViewById(2131363898, view);
        if (renderError != null) {
            // The bound view itself is the root and is also stored as bodyView, so getRoot and the
            // body getters return the same view.
            FrameLayout frameLayout = (FrameLayout) view;
            R = 2131363902;
            TextView errorLayout = (TextView) IntentUtils.findChildViewById(2131363902, view);
            if (errorLayout != null) {
                return new LayoutBinding3(frameLayout, renderError, frameLayout, errorLayout, 6);
            }
        }
        // Reached when either lookup returns null, with R still holding that lookup's id. For
        // example, if the image view is found but the text view is not, the second id is reported.
        Errors.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
        return null;
    }

    public static LayoutBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so the returned view is the layout's own root rather than
        // parent; the LinearLayout cast below needs that. parent still supplies layout params, and
        // the view is added to it by hand when attachToParent is set. In that case parent must not
        // be null.
        View inflate = inflater.inflate(2131559043, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // Same tracking of R as in bind, across three required children that must all be present.
        int R = 2131363620;
        ProgressBar errorLayout = (ProgressBar) IntentUtils.findChildViewById(2131363620, inflate);
        if (errorLayout != null) {
            R = 2131363621;
            TextView comment = (TextView) IntentUtils.findChildViewById(2131363621, inflate);
            if (comment != null) {
                R = 2131363622;
                TextView imageUrl = (TextView) IntentUtils.findChildViewById(2131363622, inflate);
                if (imageUrl != null) {
                    return new LayoutBinding3((LinearLayout) inflate, errorLayout, comment, imageUrl, 7);
                }
            }
        }
        Errors.nullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R)));
        return null;
    }
}
