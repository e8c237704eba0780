/*
 * Holds one user's entry within a streamer rank, read from snake-case JSON keys; the gem bonus
 * position is an Int, while the fan count and rank score are Long.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json

data class StreamerRankRankingUserProfile(
    @Json(name = "user_id") val userId: Long,
    val name: String,
    @Json(name = "profile_image_url") val profileImageUrl: String,
    @Json(name = "fan") val fanCount: Long,
    @Json(name = "rank_score") val rankScore: Long,
    @Json(name = "gem_bonus_position") val gemBonusPosition: Int
)
