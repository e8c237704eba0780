package com.elvovia.googleads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import java.util.List;

/**
 * Stand-in for the FIVE ad network's Google Mobile Ads rewarded adapter, which no registry serves:
 * FiveAdMobAdapter extends it, overrides initialize (setting up the FIVE SDK itself) and
 * loadRewardedAd (moving an old slot id key before calling this one). No FIVE ad can be had here:
 * set-up succeeds and every load reports no fill through the callback.
 */
public class FiveGADCustomEventRewardedAd {
    static final int ERROR_CODE_NO_FILL = 3;
    static final String ERROR_DOMAIN = "com.elvovia.googleads";

    static AdError noFill(String slotId) {
        return new AdError(ERROR_CODE_NO_FILL, "No ad to show for slot " + slotId + ".", ERROR_DOMAIN);
    }

    public void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> mediationConfigurations) {
        callback.onInitializationSucceeded();
    }

    public void loadRewardedAd(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        callback.onFailure(noFill(adConfiguration.getMediationExtras().getString(AdapterConstants.SLOT_ID_KEY)));
    }
}
