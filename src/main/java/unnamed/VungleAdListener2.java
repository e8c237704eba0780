/*
 * Callback interface for ad lifecycle events, each receiving the ad, with the two failure
 * callbacks also receiving an SdkErrorException2.
 */
package unnamed;

public interface VungleAdListener2 {

    void onAdStart(com.vungle.ads.BaseAd ad);

    void onAdImpression(com.vungle.ads.BaseAd ad);

    void onAdFailedToLoad(com.vungle.ads.BaseAd ad, SdkErrorException2 error);

    void onAdLoaded(com.vungle.ads.BaseAd ad);

    void onAdLeftApplication(com.vungle.ads.BaseAd ad);

    void onAdClicked(com.vungle.ads.BaseAd ad);

    void onAdEnd(com.vungle.ads.BaseAd ad);

    void onAdFailedToPlay(com.vungle.ads.BaseAd ad, SdkErrorException2 error);
}
