/*
 * Transition listener that, when the transition starts, sets the view's X and Y scale to the
 * values given at construction.
 */
package unnamed;

import android.view.View;

public final class ScaleRestoreListener extends AbstractListener {
    public final float scaleX;
    public final float scaleY;
    public final View view;

    public ScaleRestoreListener(View view, float f, float f2) {
        this.view = view;
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    public final void onStart(TransitionHandle transition) {
        View view = this.view;
        view.setScaleX(this.scaleX);
        view.setScaleY(this.scaleY);
    }
}
