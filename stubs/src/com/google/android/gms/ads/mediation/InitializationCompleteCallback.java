// Stand-in for Google Mobile Ads' InitializationCompleteCallback: how a mediation adapter reports
// the end of its SDK's set-up (FiveAdMobAdapter.initialize).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
