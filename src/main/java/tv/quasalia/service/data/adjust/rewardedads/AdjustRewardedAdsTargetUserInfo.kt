/*
 * Names a user and measuring start time in seconds; install-referrer data defaults to null when
 * absent.
 */
package tv.quasalia.service.data.adjust.rewardedads

import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.installreferrer.InstallReferrerData

@JsonClass(generateAdapter = true)
data class AdjustRewardedAdsTargetUserInfo(
    val userId: Long,
    val startMeasuringTimeSec: Long,
    val installReferrerData: InstallReferrerData? = null
)
