// Stand-in for the Vungle SDK's BaseAd (com.vungle.ads), which no registry serves: the ad that the
// Vungle listeners and the mediation adapters' merged code are handed. No Vungle ad is ever loaded
// here. `a` and `b` are the names the shrunk callers use for its posted load-failure and
// load-success runnables; with no load there is nothing for them to report, so they do nothing.
package com.vungle.ads;

public class BaseAd {
    private final String placementId;

    public BaseAd(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public static void a(BaseAd ad, Exception error) {
    }

    public static void b(BaseAd ad) {
    }
}
