/*
 * Static pass-throughs to View methods for window insets and the accessibility state description.
 * getInsetsController wraps the view's controller in an InsetsControllerWrapper, or returns null
 * when the view has none, so callers must handle null.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public abstract class ViewInsetsHelper {
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
    public static InsetsControllerWrapper getInsetsController(View view) {
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null) {
            return new InsetsControllerWrapper(controller);
        } else {
            return null;
        }
    }
    public static void setStateDescription(View view, CharSequence description) {
        view.setStateDescription(description);
    }
}
