/*
 * Describes one user's points and megaphone count in a live battle, parsed by a Moshi-generated
 * adapter.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.fanrank.SuperfanRank

/**
 * superfanRank takes NONE when the JSON has no superfan_rank key; the other fields have no
 * default.
 */
@JsonClass(generateAdapter = true)
data class LiveBattleContributorUser(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String,
    @Json(name = "superfan_rank")
    val superfanRank: SuperfanRank = SuperfanRank.NONE,
    @Json(name = "battle_point")
    val battlePoint: Long,
    @Json(name = "megaphone_count")
    val megaphoneCount: Int,
)
