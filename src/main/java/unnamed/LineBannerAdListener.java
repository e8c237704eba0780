/*
 * Logs a debug line under LineBannerAdController.TAG when a line banner ad is removed.
 */
package unnamed;

import android.util.Log;

public final class LineBannerAdListener implements AdRemovalListener {
    public final BannerAdController lineBannerAd;

    public LineBannerAdListener(BannerAdController lineBannerAd, AdSize adSize) {
        this.lineBannerAd = lineBannerAd;
    }

    /**
     * The getClass call throws NullPointerException if lineBannerAd is null, and the cast fails
     * for any other controller type.
     */
    @Override
    public final void onAdRemoved() {
        ((LineBannerAdController) this.lineBannerAd).getClass();
        Log.d(LineBannerAdController.TAG, "Line banner ad removed");
    }
}
