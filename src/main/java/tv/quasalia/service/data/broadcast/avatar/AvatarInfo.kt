package tv.quasalia.service.data.broadcast.avatar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * アバター情報
 */
@JsonClass(generateAdapter = true)
data class AvatarInfo(
    // アバターID
    @Json(name = "avatar_id") val id: Int,
    // アバターURL
    @Json(name = "avatar_url") val avatarUrl: String,
    // 更新日時
    @Json(name = "updated_at") val updated: Long
)
