package com.elvovia.googleads;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

/**
 * Stand-in for the FIVE ad network's Google Mobile Ads native adapter, which no registry serves:
 * the deprecated DFP native adapter overrides loadNativeAd and hands the slot id and variant it
 * found to loadNativeAdInternal. No FIVE ad can be had here, so every load reports no fill.
 */
public class FiveGADCustomEventNativeAd {
    public void loadNativeAd(MediationNativeAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        loadNativeAdInternal(adConfiguration.getMediationExtras().getString(AdapterConstants.SLOT_ID_KEY), 0, adConfiguration, callback);
    }

    protected void loadNativeAdInternal(String slotId, int variantSelection, MediationNativeAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        callback.onFailure(FiveGADCustomEventRewardedAd.noFill(slotId));
    }
}
