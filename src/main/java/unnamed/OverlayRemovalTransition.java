/*
 * Transition listener that cleans up when the transition ends. It clears one tag on an optional
 * view and removes a view from a parent's overlay.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class OverlayRemovalTransition extends AbstractListener {
    public final View view;
    public final ViewGroup overlayParent;
    public final View overlayView;

    public OverlayRemovalTransition(View view, ViewGroup overlayParent, View overlayView) {
        this.view = view;
        this.overlayParent = overlayParent;
        this.overlayView = overlayView;
    }

    @Override
    public final void onTransitionEnd(TransitionSet2 transitionSet2) {
        View view = this.view;
        // The view may be null, in which case only the overlay removal runs.
        if (view != null) {
            view.setTag(2131363329, null);
        }
        this.overlayParent.getOverlay().remove(this.overlayView);
    }
}
