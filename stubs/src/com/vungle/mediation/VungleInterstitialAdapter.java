// Stand-in for the legacy Vungle interstitial adapter for Google Mobile Ads (com.vungle.mediation),
// which no registry serves. A request keeps the listener it is handed and reports no fill at once (no
// Vungle ad loads here). `k` is the name the shrunk callers use for reading that listener back
// (null before a request).
package com.vungle.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    public static final int ERROR_NO_FILL = 3;

    private MediationInterstitialListener listener;

    public void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest adRequest, Bundle mediationExtras) {
        this.listener = listener;
        listener.onAdFailedToLoad(this, new AdError(ERROR_NO_FILL, "No Vungle ad to show.", VungleMediationAdapter.VUNGLE_SDK_ERROR_DOMAIN));
    }

    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
