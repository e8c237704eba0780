// Stand-in for Google Mobile Ads' MediationBannerAdConfiguration: what a banner ad load (DfpFiveCustomEventAdapter) is given. The
// adapters read the slot id from its mediation extras (the bundle the app passes for the network).
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationBannerAdConfiguration {
    private final Bundle mediationExtras;

    public MediationBannerAdConfiguration(Bundle mediationExtras) {
        this.mediationExtras = mediationExtras != null ? mediationExtras : new Bundle();
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
