/*
 * Callback pair telling a caller whether an ad load succeeded or failed with an AdError.
 */
package unnamed;

import com.google.android.gms.ads.AdError;

public interface AdListener2 {
    void onAdLoaded();

    void onAdFailed(AdError error);
}
