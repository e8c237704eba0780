/*
 * Handles the reply to a rewarded-video availability check. An "available" value of 1 starts
 * loading a rewarded ad, which reports to the host's listener. Any other value, a missing
 * response, or an error resets the host state to NEED_LOAD, and each outcome is logged.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import org.json.JSONObject
import tv.quasalia.util.CrashlyticsLogger

class RewardVideoAvailabilityCallback(private val host: RewardedVideos) : ResultCallback6<Any?> {
    override fun onError(error: ApiError?) {
        host.state = AdLoadState.NEED_LOAD
        CrashlyticsLogger.log("confirmRewardVideoAvailable onError errorCode:" + error?.statusCode())
    }

    override fun onSuccess(response: Any?) {
        val json = response as JSONObject?
        val available = json?.optInt("available") ?: 0
        CrashlyticsLogger.log("confirmRewardVideoAvailable onSuccess available:$available")
        val activity = host.activity
        if (available == 1) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                activity as FragmentActivity,
                "YOUR_REWARDED_AD_UNIT_ID",
                adRequest,
                host.callback as RewardedAdLoadListener
            )
        } else {
            host.state = AdLoadState.NEED_LOAD
        }
    }
}
