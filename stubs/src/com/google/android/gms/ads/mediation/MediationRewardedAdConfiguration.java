// Stand-in for Google Mobile Ads' MediationRewardedAdConfiguration: what a rewarded ad load (FiveAdMobAdapter) is given. The
// adapters read the slot id from its mediation extras (the bundle the app passes for the network).
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationRewardedAdConfiguration {
    private final Bundle mediationExtras;

    public MediationRewardedAdConfiguration(Bundle mediationExtras) {
        this.mediationExtras = mediationExtras != null ? mediationExtras : new Bundle();
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
