// Stand-in for the FIVE ad network SDK's FiveAd (com.elvovia.ad, the package this tree gives the SDK:
// its activities, its log tags and its error domain), which no registry serves: the
// FIVE AdMob adapter (com.elvovia.admobadapter.FiveAdMobAdapter) sets it up once with the app's
// FIVE app id. Nothing is fetched: it only remembers the config it was given.
package com.elvovia.ad;

import android.content.Context;

public final class FiveAd {
    private static FiveAdConfig config;

    private FiveAd() {
    }

    public static synchronized void initialize(Context context, FiveAdConfig adConfig) {
        config = adConfig;
    }

    public static synchronized boolean isInitialized() {
        return config != null;
    }
}
