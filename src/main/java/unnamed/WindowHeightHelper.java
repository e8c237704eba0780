/*
 * Stateless helpers, reached through a single INSTANCE, that read window metrics and set inset
 * fitting on window layout params. WindowMetrics, getCurrentWindowMetrics and
 * setFitInsetsSides/Types need API level 30 or later.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowHeightHelper {
    public static final WindowHeightHelper INSTANCE = new WindowHeightHelper();

    public final int getUsableHeight(Window window) {
        WindowMetrics currentMetrics = window.getWindowManager().getCurrentWindowMetrics();
        Insets systemBarInsets = currentMetrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
        // Usable height is the window bounds height minus the top and bottom system bar insets:
        // bounds of 2400 with insets of 100 and 50 give 2250.
        return currentMetrics.getBounds().height() - (systemBarInsets.top + systemBarInsets.bottom);
    }

    public final void applyFitInsetsSides(WindowManager.LayoutParams params, int sides) {
        params.setFitInsetsSides(sides);
    }

    public final void applyFitInsetsTypes(WindowManager.LayoutParams params, int types) {
        params.setFitInsetsTypes(types);
    }
}
