package com.elvovia.dfpfivecustomevent;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import android.os.BaseBundle;

import androidx.annotation.Keep;

import com.elvovia.googleads.AdapterConstants;
import com.elvovia.googleads.FiveGADCustomEventBannerAd;

/**
 * Deprecated banner custom event adapter for the Five SDK.
 *
 * The slot id is read from the ad configuration's bundle, under the current key
 * or under the old key "five_banner_slot_id".
 */
@Keep
@Deprecated
public class DfpFiveCustomEventAdapter extends FiveGADCustomEventBannerAd {
    static private String OLD_SLOT_ID_KEY = "five_banner_slot_id";

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
        // The check is containsKey, so a current key holding null or a non-string value gives a
        // null slot id without falling back to the old key.
        BaseBundle bundle = adConfiguration.getMediationExtras();
        // try to get slot id from the current key.
        String slotId = bundle.containsKey(AdapterConstants.SLOT_ID_KEY) ? bundle.getString(AdapterConstants.SLOT_ID_KEY) :
                // try to get slot id from the old key name.
                ((bundle.containsKey(OLD_SLOT_ID_KEY) ? bundle.getString(OLD_SLOT_ID_KEY) : null));
        // slot id can remain null.
        super.loadBannerAdInternal(slotId, adConfiguration, callback);
    }
}
