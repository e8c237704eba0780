/*
 * Picks the window metrics strategy and calculator according to the Android SDK level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class StrategyProvider implements Constants {
    public final MetricsStrategy strategy;

    public StrategyProvider() {
        // SDK 34 and above use the Api34 strategy; older versions use the default.
        MetricsStrategy selected = Build.VERSION.SDK_INT >= 34 ? Api34Metrics.strategy : DialogShape.defaultStrategy;
        this.strategy = selected;
        ComposeUiUtils2.newArrayListOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }

    public final WindowMetrics2 createProvider(Context context) {
        context.getClass();
        int i = Build.VERSION.SDK_INT;
        // The calculator is chosen for SDK 34, for SDK 30, or for older versions, while the
        // strategy was fixed at construction.
        return (i >= 34 ? Api34Metrics.calculator : i >= 30 ? Api30Metrics.calculator : ImageLoadHelper.calculator).computeMetrics(context, this.strategy);
    }
}
