// Stand-in for Google Mobile Ads' MediationAdLoadCallback: how an adapter hands back a loaded ad
// (getting the ad's event callback) or a failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError adError);
}
