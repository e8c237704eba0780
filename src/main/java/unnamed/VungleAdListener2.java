package unnamed;

/**
 * Callbacks for an ad's lifecycle; the two failure methods also receive the SDK error.
 */
public interface VungleAdListener2 {

    void onAdStart(com.vungle.ads.a ad);

    void onAdImpression(com.vungle.ads.a ad);

    void onAdFailedToLoad(com.vungle.ads.a ad, SdkErrorException2 error);

    void onAdLoaded(com.vungle.ads.a ad);

    void onAdLeftApplication(com.vungle.ads.a ad);

    void onAdClicked(com.vungle.ads.a ad);

    void onAdEnd(com.vungle.ads.a ad);

    void onAdFailedToPlay(com.vungle.ads.a ad, SdkErrorException2 error);
}
