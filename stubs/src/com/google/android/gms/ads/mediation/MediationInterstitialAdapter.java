// Stand-in for Google Mobile Ads' MediationInterstitialAdapter: a legacy interstitial adapter (the
// Vungle one here), as its listener sees it.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
