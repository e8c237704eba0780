/*
 * Hierarchy change listener with two modes, chosen by constructor. Built with a CoordinatorLayout
 * (caseId 0), it forwards child adds and removes to the listener held in that layout's q field,
 * and calls p(2) on the layout before forwarding a removal. Built with an activity (caseId 1), it
 * waits for a SplashScreenView to be added, computes insets on that view's root view and then
 * clears the decor view's hierarchy listener.
 */
package unnamed;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final int caseId;

    /**
     * The CoordinatorLayout in mode 0 or the tw activity in mode 1; each branch casts it to its
     * own type.
     */
    public final KeyEvent.Callback target;

    private void ignoreChild(View view, View view2) {
    }

    public SplashScreenHierarchyListener(CoordinatorLayout coordinatorLayout) {
        this.caseId = 0;
        this.target = coordinatorLayout;
    }

    public SplashScreenHierarchyListener(SplashHolder splashHolder, tw activity) {
        this.caseId = 1;
        this.target = activity;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        switch (this.caseId) {
            case 0:
                // Forward to the listener set on the CoordinatorLayout, if any
                ViewGroup.OnHierarchyChangeListener previousListener = ((CoordinatorLayout) target).q;
                if (previousListener != null) {
                    previousListener.onChildViewAdded(view, view2);
                }
                break;

            default:
                // Children of other types are ignored and the listener stays registered;
                // SplashScreenView exists only from Android 12 (API 31).
                if (view2 instanceof SplashScreenView) {
                    SplashScreenView splashScreenView = (SplashScreenView) view2;
                    splashScreenView.getClass();
                    WindowInsets build = InsetsHelper.obtainBuilder().build();
                    build.getClass();
                    Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
                    if (build == splashScreenView.getRootView().computeSystemWindowInsets(build, rect)) {
                        rect.isEmpty();
                    }
                    // Setting the decor view's listener to null unregisters this one, so only the
                    // first splash view added is handled.
                    View decorView = ((tw) target).getWindow().getDecorView();
                    decorView.getClass();
                    ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
                }
                break;
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        switch (this.caseId) {
            case 0:
                ((CoordinatorLayout) target).p(2);
                ViewGroup.OnHierarchyChangeListener previousListener = ((CoordinatorLayout) target).q;
                if (previousListener != null) {
                    previousListener.onChildViewRemoved(view, view2);
                }
                break;

            default:
                // Removals are ignored in mode 1.
                break;
        }
    }
}
