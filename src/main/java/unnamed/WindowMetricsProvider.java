package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.layout.WindowMetrics;

/** androidx.window's window metrics helper in the form the files call: the metrics of a UI context or of an activity's window. */
public interface WindowMetricsProvider {
    WindowMetrics computeWindowMetrics(Context context, DensityProvider densityProvider);

    WindowMetrics computeActivityWindowMetrics(Activity activity, DensityProvider densityProvider);
}
