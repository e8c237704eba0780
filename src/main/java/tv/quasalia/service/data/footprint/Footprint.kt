/*
 * Describes one profile visit, decoded by Moshi's generated adapter. @Json maps the snake_case
 * keys, while updated keeps its own name. Only the image URL and the VIP rank accept a JSON null.
 */
package tv.quasalia.service.data.footprint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.VipRank

@JsonClass(generateAdapter = true)
data class Footprint(
    val updated: Long,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "user_name") val userName: String,
    @Json(name = "user_profile_image_url") val userProfileImageUrl: String?,
    @Json(name = "user_level") val userLevel: Int,
    @Json(name = "is_new") val isNew: Boolean,
    @Json(name = "is_follow") val isFollow: Boolean,
    @Json(name = "vip_rank") val vipRank: VipRank?
)
