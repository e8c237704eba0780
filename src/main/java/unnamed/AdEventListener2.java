/*
 * Callbacks for one ad's lifecycle events, each keyed by ad id, plus a failure callback.
 */
package unnamed;

public interface AdEventListener2 {
    void onFailure(SdkErrorException2 err);

    void onAdLeftApplication(String adId);

    void onAdClick(String adId);

    void onAdEnd(String adId);

    void onAdImpression(String adId);

    void onAdRewarded(String adId);

    void onAdStart(String adId);
}
