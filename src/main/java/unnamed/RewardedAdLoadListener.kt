/*
 * Load callback for a rewarded ad that records the outcome on the shared holder. Both outcomes log
 * to Crashlytics. A failure logs the error code and sets the state back to NEED_LOAD. A success
 * marks it LOADED, stores the ad and wires the holder's content callback onto it.
 */
package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import tv.quasalia.util.CrashlyticsLogger

/**
 * リワード広告の読込状態のコールバック用
 */
public class RewardedAdLoadListener(
    private val holder: RewardedVideos
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        CrashlyticsLogger.log("onAdFailedToLoad errorCode:" + loadAdError.getCode())
        holder.state = AdLoadState.NEED_LOAD
    }

    override fun onAdLoaded(ad: RewardedAd) {
        super.onAdLoaded(ad)
        CrashlyticsLogger.log("onAdLoaded")
        holder.state = AdLoadState.LOADED
        holder.rewardedAd = ad
        // The cast requires holder.adCallback to be a RewardAdCallback; any other type throws here
        // after the ad is already stored.
        ad.fullScreenContentCallback = holder.adCallback as RewardAdCallback
    }
}
