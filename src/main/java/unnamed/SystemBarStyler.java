/*
 * Styles a window's system bars. A style whose nightMode is 0 makes its bar colour 0; otherwise
 * the bar takes the dark scrim when its flag (z for the status bar, z2 for the navigation bar) is
 * set, and the light scrim when it is not. Navigation-bar contrast enforcement is on only for the
 * nightMode-0 case. The light bar appearances are then set to the inverse of the two flags through
 * an insets controller chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler extends CutoutWindowHelper {
    @Override
    public void applyBarStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean z, boolean z2) {
        InsetsControllerImpl controller;
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        int i = navigationBarStyle.nightMode;
        window.getClass();
        view.getClass();
        ComposeUiUtils.setLightStatusBars(window, false);
        window.setStatusBarColor(statusBarStyle.nightMode == 0 ? 0 : z ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(i == 0 ? 0 : z2 ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        WindowHelper.adjustWindow(window);
        window.setNavigationBarContrastEnforced(i == 0);
        WebViewDelegate webViewDelegate = new WebViewDelegate(view);
        int i2 = Build.VERSION.SDK_INT;
        // SDK 35 and above uses WindowInsetsControllerApi30, SDK 30 to 34 uses
        // InsetsControllerCompat30, and anything older uses InsetsControllerLegacy.
        if (i2 >= 35) {
            controller = new WindowInsetsControllerApi30(window, webViewDelegate);
        } else if (i2 >= 30) {
            controller = new InsetsControllerCompat30(window, webViewDelegate);
        } else {
            controller = new InsetsControllerLegacy(window, webViewDelegate);
        }
        controller.setLightStatusBarAppearance(!z);
        controller.setLightNavigationBarAppearance(!z2);
    }
}
