/*
 * Ties a user id and reward condition to a list of measure progress entries; Moshi serializes it.
 */
package tv.quasalia.service.data.adjust.rewardedads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustRewardedAdsProgress(
    val userId: Long,
    val conditionType: AdjustRewardedAdsRewardConditionType,
    val progresses: List<AdjustRewardedAdsMeasureProgress>
)
