/*
 * Listener for ad lifecycle events on a BaseAd: clicks, start and end, impressions, leaving the
 * app, loading, and failures to load or play. The failure callbacks also receive the SDK error.
 */
package unnamed;

public interface VungleAdEventListener extends VungleAdListener2 {
    @Override
    void onAdClicked(com.vungle.ads.BaseAd ad);

    @Override
    void onAdEnd(com.vungle.ads.BaseAd ad);

    @Override
    void onAdFailedToLoad(com.vungle.ads.BaseAd ad, SdkErrorException2 adError);

    @Override
    void onAdFailedToPlay(com.vungle.ads.BaseAd ad, SdkErrorException2 adError);

    @Override
    void onAdImpression(com.vungle.ads.BaseAd ad);

    @Override
    void onAdLeftApplication(com.vungle.ads.BaseAd ad);

    @Override
    void onAdLoaded(com.vungle.ads.BaseAd ad);

    @Override
    void onAdStart(com.vungle.ads.BaseAd ad);
}
