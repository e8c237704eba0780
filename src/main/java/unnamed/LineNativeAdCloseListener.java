/*
 * Logs a debug line when a native ad closes; the constructor arguments are not kept.
 */
package unnamed;

import android.util.Log;

public final class LineNativeAdCloseListener
implements AdCloseListener {
    public LineNativeAdCloseListener(AdContext adContext, AdCallback adCallback) {
    }

    @Override
    public final void onAdClosed() {
        Log.d(LineAdConstants.TAG, "Line native ad closed");
    }
}
