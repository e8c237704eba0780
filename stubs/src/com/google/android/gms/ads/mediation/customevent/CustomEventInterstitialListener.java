// Stand-in for Google Mobile Ads' CustomEventInterstitialListener: how an interstitial custom
// event reports its load. Only the failure is here: the FIVE stand-in never fills.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;

public interface CustomEventInterstitialListener {
    void onAdFailedToLoad(AdError adError);
}
