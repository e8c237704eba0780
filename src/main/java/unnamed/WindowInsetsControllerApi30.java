/*
 * Insets controller that goes through the platform WindowInsetsController. It can be built from a
 * Window or from an existing controller, and it reads the light status bar state and sets bar
 * behavior directly on the wrapped controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerApi30 extends WindowInsetsControllerBase {


  public WindowInsetsControllerApi30(Window window,
                                     WebViewDelegate delegate) {
    super(window, delegate);
  }

  public WindowInsetsControllerApi30(WindowInsetsController wrapped,
                                     WebViewDelegate compatWindowInsetsController) {
    super(wrapped, compatWindowInsetsController);
  }

  @Override
  public final boolean isLightStatusBars() {
    // Masks out the light status bar bit, so other appearance flags do not change the result.
    return (wrappedInsetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
  }

  @Override
  public final void setBehavior(int value) {
    // Passes the value straight to setSystemBarsBehavior, unchecked.
    wrappedInsetsController.setSystemBarsBehavior(value);
  }
}
