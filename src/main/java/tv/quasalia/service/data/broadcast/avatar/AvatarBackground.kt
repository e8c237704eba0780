package tv.quasalia.service.data.broadcast.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * アバターの背景画像情報
 */
@JsonClass(generateAdapter = true)
data class AvatarBackground(
    // 背景画像ID
    @Json(name = "background_id") val id: Int,
    // 背景画像URL
    @Json(name = "background_image_url") val imageUrl: String
)
