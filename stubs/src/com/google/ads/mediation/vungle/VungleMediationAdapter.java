// Stand-in for Google's Vungle mediation adapter (com.google.ads.mediation.vungle), which no registry
// serves: the log tag and the Vungle error to Google Mobile Ads error mapping that the adapter's
// merged listeners use. No Vungle ad loads here; an error keeps its message under the adapter's
// error domain.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
    public static final String VUNGLE_SDK_ERROR_DOMAIN = "com.vungle.ads";
    public static final int ERROR_SDK = 0;

    public static AdError getAdError(Exception error) {
        return new AdError(ERROR_SDK, error == null ? null : error.getMessage(), VUNGLE_SDK_ERROR_DOMAIN);
    }
}
