/*
 * Describes one side of a live battle, used for both players in LiveBattleInfo, including point
 * totals and the top contributors.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBattlePlayerInfo(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url") val profileImageUrl: String,
    @Json(name = "battle_point") val battlePoint: Long,
    @Json(name = "take_away_coin") val takeAwayCoin: Long,
    val contributors: List<LiveBattleTop3ContributorUser>
)
