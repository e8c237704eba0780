package com.vungle.ads;

/**
 * Stand-in for the Vungle SDK's ad listener (com.vungle:vungle-ads is not served): an ad's load,
 * show and click events.
 */
public interface BaseAdListener {
    void onAdClicked(BaseAd baseAd);

    void onAdEnd(BaseAd baseAd);

    void onAdFailedToLoad(BaseAd baseAd, VungleError adError);

    void onAdFailedToPlay(BaseAd baseAd, VungleError adError);

    void onAdImpression(BaseAd baseAd);

    void onAdLeftApplication(BaseAd baseAd);

    void onAdLoaded(BaseAd baseAd);

    void onAdStart(BaseAd baseAd);
}
