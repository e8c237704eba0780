package com.elvovia.dfpfivecustomevent;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;

import android.os.BaseBundle;

import androidx.annotation.Keep;

import com.elvovia.googleads.AdapterConstants;
import com.elvovia.googleads.FiveGADCustomEventNativeAd;

/**
 * Deprecated native custom event adapter for the Five SDK.
 *
 * The slot id is read from the ad configuration's bundle, under the current key
 * or under the old key "five_slot_id".
 */
@Deprecated
@Keep
public class DfpFiveCustomEventNativeAdaper extends FiveGADCustomEventNativeAd {
    static private String OLD_SLOT_ID_KEY = "five_slot_id";

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback adLoadCallback) {
        // A current key that is present but holds no string gives a null slot id instead of
        // falling back to the old key.
        BaseBundle bundle = mediationNativeAdConfiguration.getMediationExtras();
        // get slot id.
        String slotId = bundle.containsKey(AdapterConstants.SLOT_ID_KEY) ? bundle.getString(AdapterConstants.SLOT_ID_KEY) :
                ((bundle.containsKey(OLD_SLOT_ID_KEY) ? bundle.getString(OLD_SLOT_ID_KEY) : null));
        // Defaults to 0 when absent; getInt also returns 0 if the stored value is not an int.
        int variantSelectionKey = bundle.containsKey(AdapterConstants.VARIANT_SELECTION_KEY) ? bundle.getInt(AdapterConstants.VARIANT_SELECTION_KEY) : 0;

        loadNativeAdInternal(slotId, variantSelectionKey, mediationNativeAdConfiguration, adLoadCallback);
    }
}
