package com.elvovia.dfpfivecustomevent;

import com.google.android.gms.ads.mediation.MediationAdRequest;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.elvovia.googleads.AdapterConstants;
import com.elvovia.googleads.FiveGADCustomEventInterstitialAd;

/**
 * Deprecated interstitial custom event adapter for the Five SDK.
 *
 * The slot id is read from the custom event extras, under the current key
 * or under the old key "five_interstitial_slot_id".
 */
@Deprecated
@Keep
public class DfpFiveCustomEventInterstitialAdapter extends FiveGADCustomEventInterstitialAd {
    static private String OLD_SLOT_ID_KEY = "five_interstitial_slot_id";
    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String label, MediationAdRequest adRequest, Bundle customEventExtra) {
        // look for the slot id under the current key first, then under the old key.
        String slotId = null;

        // A null extras bundle leaves slotId null. A current key holding null or a non-string
        // value also gives null, without trying the old key.
        if (customEventExtra != null && customEventExtra.containsKey(AdapterConstants.SLOT_ID_KEY)) {
            slotId = customEventExtra.getString(AdapterConstants.SLOT_ID_KEY);
        } else if (customEventExtra != null && customEventExtra.containsKey(OLD_SLOT_ID_KEY)) {
            slotId = customEventExtra.getString(OLD_SLOT_ID_KEY);
        }
        // slotId may still be null here and is passed on as is.
        requestInterstitialAdInternal(slotId, context, listener, label);
    }
}
