// Stand-in for Google Mobile Ads' MediationNativeAdCallback: the events an adapter reports for a
// native ad.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void reportAdImpression();

    void reportAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
