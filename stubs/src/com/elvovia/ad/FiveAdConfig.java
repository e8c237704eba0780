// Stand-in for the FIVE ad network SDK's FiveAdConfig (com.elvovia.ad), which no registry
// serves: the app id and the test-mode flag that FiveAdMobAdapter hands to FiveAd.initialize.
package com.elvovia.ad;

public class FiveAdConfig {
    public final String appId;
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
