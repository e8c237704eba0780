// Stand-in for the Google Mobile Ads AppLovin mediation adapter
// (com.google.ads.mediation.applovin.AppLovinMediationAdapter), which no registry serves: only the
// shared SDK settings the app's AppLovin set-up reads and fills in.
package com.google.ads.mediation.applovin;

import com.applovin.sdk.AppLovinSdkSettings;

public class AppLovinMediationAdapter {
    public static AppLovinSdkSettings appLovinSdkSettings;
}
