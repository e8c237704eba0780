/*
 * Static forwarders to the platform inset calls on View and WindowInsets, plus a pass-through to
 * WindowHelper for edge-to-edge windows.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static WindowInsets dispatchApplyInsets(View target, WindowInsets pInsets) {
        int flags = InsetsFlags.DEFAULT;
        // Dispatches the insets to target and its children, and returns the insets left after they
        // consume their share.
        return target.dispatchApplyWindowInsets(pInsets);
    }

    public static WindowInsets onApplyInsets(View target, WindowInsets pInsets) {
        // Runs only target's own inset handling, without dispatching to its children.
        return target.onApplyWindowInsets(pInsets);
    }

    public static void requestApplyInsets(View target) {
        // Asks the framework for a new inset pass on target.
        target.requestApplyInsets();
    }

    /** The system bars' insets (API 30 and later). */
    public static Insets systemBarsInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.systemBars());
    }

    public static void applyEdgeToEdge(Window window) {
        WindowHelper.applyEdgeToEdge(window);
    }
}
