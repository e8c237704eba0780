package com.elvovia.googleads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

/**
 * Stand-in for the FIVE ad network's Google Mobile Ads interstitial custom event, which no registry
 * serves: the deprecated DFP interstitial adapter overrides requestInterstitialAd and hands the slot
 * id it found to requestInterstitialAdInternal. No FIVE ad can be had here, so every request
 * reports no fill to the listener.
 */
public class FiveGADCustomEventInterstitialAd {
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter, MediationAdRequest adRequest, Bundle customEventExtras) {
        requestInterstitialAdInternal(customEventExtras != null ? customEventExtras.getString(AdapterConstants.SLOT_ID_KEY) : null, context, listener, serverParameter);
    }

    protected void requestInterstitialAdInternal(String slotId, Context context, CustomEventInterstitialListener listener, String serverParameter) {
        listener.onAdFailedToLoad(FiveGADCustomEventRewardedAd.noFill(slotId));
    }
}
