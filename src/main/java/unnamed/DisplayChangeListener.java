/*
 * Keeps a DisplayOwner up to date with the default display. Whenever that display reports a
 * change, it hands the owner the Display object freshly looked up from the DisplayManager. Added
 * and removed displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayOwner displayOwner;
    public final DisplayManager displayManager;

    public DisplayChangeListener(DisplayOwner displayOwner, DisplayManager displayManager) {
        this.displayOwner = displayOwner;
        this.displayManager = displayManager;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        // Only the default display is tracked.
        if (displayId == 0) {
            // The Display is fetched again on each change rather than cached. If getDisplay
            // returns null, that null is passed to updateDisplay unchanged.
            Display display = this.displayManager.getDisplay(0);
            DisplayOwner.updateDisplay(this.displayOwner, display);
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }
}
