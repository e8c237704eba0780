/*
 * Pairs a measure type with achieved day numbers; Moshi generates the adapter.
 */
package tv.quasalia.service.data.adjust.rewardedads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustRewardedAdsMeasureProgress(
    val measureItemType: AdjustRewardedAdsMeasureItemType,
    val achievedDays: List<Int>
)
