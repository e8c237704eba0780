package tv.quasalia.service.data.broadcast.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * アバターの背景画像リスト
 */
@JsonClass(generateAdapter = true)
data class AvatarBackgroundList(
    @Json(name = "background_images") val backgroundImages: List<AvatarBackground>
)
