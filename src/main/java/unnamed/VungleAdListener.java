/*
 * Redeclares the eight ad lifecycle callbacks of VungleAdListener2, each taking a BaseAd, with
 * both failure callbacks also receiving an SdkErrorException2; implementers get load, start,
 * impression, click, leave-application and end events.
 */
package unnamed;

public interface VungleAdListener extends VungleAdListener2 {
    @Override
    void onAdClicked(com.vungle.ads.BaseAd ad);

    @Override
    void onAdEnd(com.vungle.ads.BaseAd ad);

    @Override
    void onAdFailedToLoad(com.vungle.ads.BaseAd ad, SdkErrorException2 sdkErrorException);

    @Override
    void onAdFailedToPlay(com.vungle.ads.BaseAd ad, SdkErrorException2 sdkErrorException);

    @Override
    void onAdImpression(com.vungle.ads.BaseAd ad);

    @Override
    void onAdLeftApplication(com.vungle.ads.BaseAd ad);

    @Override
    void onAdLoaded(com.vungle.ads.BaseAd ad);

    @Override
    void onAdStart(com.vungle.ads.BaseAd ad);
}
