package com.elvovia.googleads;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

/**
 * Stand-in for the FIVE ad network's Google Mobile Ads adapter (its custom-event banner ad), which
 * no registry serves: the app's deprecated AdMob banner class extends it and calls none of its
 * members; the deprecated DFP banner adapter overrides loadBannerAd and hands the slot id it found
 * to loadBannerAdInternal. No FIVE ad can be had here, so every load reports no fill.
 */
public class FiveGADCustomEventBannerAd {
    public void loadBannerAd(MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        loadBannerAdInternal(adConfiguration.getMediationExtras().getString(AdapterConstants.SLOT_ID_KEY), adConfiguration, callback);
    }

    protected void loadBannerAdInternal(String slotId, MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        callback.onFailure(FiveGADCustomEventRewardedAd.noFill(slotId));
    }
}
