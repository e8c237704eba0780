package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import tv.quasalia.util.Display;

/**
 * The mirroring overlay panel's layout listener (LayoutChangeListener kind 1's body; LayoutChangeListener
 * is left out, its media3 kind reaches library-private members): keeps the overlay controls 5 dp below
 * the panel whenever the panel lays out.
 */
public final class OverlayControlsLayoutListener implements View.OnLayoutChangeListener {
    public final MirroringOverlayController controller;

    public OverlayControlsLayoutListener(MirroringOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MirroringOverlayController mirroringOverlayController = controller;
        // Only repositions the controls while they are attached. updateViewLayout throws
        // IllegalArgumentException for a view the WindowManager does not hold.
        if (mirroringOverlayController.getControls().getParent() != null) {
            ViewGroup.LayoutParams layoutParams = mirroringOverlayController.getControls().getLayoutParams();
            // This cast assumes the controls were added through the WindowManager.
            WindowManager.LayoutParams controlsLayoutParams = (WindowManager.LayoutParams) layoutParams;
            // Keeps a 5 dp gap. With the panel attached, the controls sit 5 dp below the
            // panel's bottom edge.
            int topY = Display.dpToPx(mirroringOverlayController.service, 5);
            if (mirroringOverlayController.getPanel().getParent() != null) {
                topY += ((int) mirroringOverlayController.getPanel().getY()) + mirroringOverlayController.getPanel().getHeight();
            }
            controlsLayoutParams.y = topY;
            mirroringOverlayController.getWindowManager().updateViewLayout(mirroringOverlayController.getControls(), controlsLayoutParams);
        }
    }
}
