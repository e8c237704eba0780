// Stand-in for Google Mobile Ads' MediationInterstitialListener: how a legacy interstitial adapter
// reports its ad's events (the Vungle adapter's merged listener calls these).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, AdError error);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClicked(MediationInterstitialAdapter adapter);

    void onAdLeftApplication(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
