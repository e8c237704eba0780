/*
 * Static wrappers for platform calls: clearing a window's fit-insets sides and types, clearing or
 * setting the light status bar appearance, and creating route discovery preference builders.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public abstract class WindowAndRouteHelper {
    public static void clearFitInsetsSides(WindowManager.LayoutParams layoutParams) {
        // 0 selects no sides, so the window fits insets on none of them.
        layoutParams.setFitInsetsSides(0);
    }

    public static void clearFitInsetsTypes(WindowManager.LayoutParams layoutParams) {
        layoutParams.setFitInsetsTypes(0);
    }

    public static void clearLightStatusBar(WindowInsetsController windowInsetsController) {
        // Mask 8 is APPEARANCE_LIGHT_STATUS_BARS and the value is 0, so only that flag is cleared
        // and other appearance flags stay as they are.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryBuilder(ArrayList arrayList) {
        // false turns off active scanning for the builder.
        return new RouteDiscoveryPreference.Builder(arrayList, false);
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryBuilderWithFlag(List list, boolean z) {
        return new RouteDiscoveryPreference.Builder(list, z);
    }

    public static void setLightStatusBar(WindowInsetsController windowInsetsController) {
        // Value and mask are both 8, which turns on light status bars only.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
