package tv.quasalia.service.data.broadcast.avatar

import com.squareup.moshi.JsonClass

/**
 * アバター設定リスト
 */
@JsonClass(generateAdapter = true)
data class AvatarList(
    val avatars: List<AvatarInfo>
)
