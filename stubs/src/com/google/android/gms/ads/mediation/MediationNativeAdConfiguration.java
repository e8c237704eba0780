// Stand-in for Google Mobile Ads' MediationNativeAdConfiguration: what a native ad load (DfpFiveCustomEventNativeAdaper) is given. The
// adapters read the slot id from its mediation extras (the bundle the app passes for the network).
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationNativeAdConfiguration {
    private final Bundle mediationExtras;

    public MediationNativeAdConfiguration(Bundle mediationExtras) {
        this.mediationExtras = mediationExtras != null ? mediationExtras : new Bundle();
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
