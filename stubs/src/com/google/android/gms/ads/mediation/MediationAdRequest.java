// Stand-in for Google Mobile Ads' MediationAdRequest: the request a custom event is handed
// (DfpFiveCustomEventInterstitialAdapter passes it on unread); it carries nothing here.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
