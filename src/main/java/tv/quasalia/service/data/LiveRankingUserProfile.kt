/*
 * Holds one ranked user's profile; the JSON key "fan" fills fanCount.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json

data class LiveRankingUserProfile(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url") val profileImageUrl: String,
    @Json(name = "fan") val fanCount: Long,
    val score: Long
)
