/*
 * Re-declares eight VungleAdListener2 callbacks for a Vungle ad's lifecycle (loaded or failed to
 * load, start, impression, click, leaving the application, end, failed to play), so implementers
 * must supply each one; both failure callbacks also carry an SdkErrorException.
 */
package unnamed;

public interface AdEventListener extends VungleAdListener2 {
    @Override
    void onAdClicked(com.vungle.ads.BaseAd adBase);

    @Override
    void onAdEnd(com.vungle.ads.BaseAd adBase);

    @Override
    void onAdFailedToLoad(com.vungle.ads.BaseAd adBase, SdkErrorException sdkErrorException);

    @Override
    void onAdFailedToPlay(com.vungle.ads.BaseAd adBase, SdkErrorException sdkErrorException);

    @Override
    void onAdImpression(com.vungle.ads.BaseAd adBase);

    @Override
    void onAdLeftApplication(com.vungle.ads.BaseAd adBase);

    @Override
    void onAdLoaded(com.vungle.ads.BaseAd adBase);

    @Override
    void onAdStart(com.vungle.ads.BaseAd adBase);
}
